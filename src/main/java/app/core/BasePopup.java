/*
 * PopupWindow base that keeps the context it was built with and the content view it shows, as
 * fields subclasses read and set.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

public class BasePopup extends PopupWindow {
    public Context context;
    public View contentView;

    public BasePopup(Context context) {
        super(context);
        this.context = context;
    }
}
