/*
 * Popup window that also carries a public anchorView field for callers to set and read.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

public final class AnchorPopupWindow extends PopupWindow {

    public AnchorPopupWindow(Context context) {
        super(context);
    }

    public View anchorView;
}
