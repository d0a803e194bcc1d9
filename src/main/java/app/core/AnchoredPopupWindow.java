/*
 * PopupWindow that carries a public reference to its anchor view, which callers set.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

public final class AnchoredPopupWindow extends PopupWindow {
    public View anchorView;

    public AnchoredPopupWindow(Context context) {
        super(context);
    }
}
