/*
 * Shows a full-window popup with the given content (the face screen's password and error
 * popups): focusable, so the password field gets the keyboard, and centred over the activity.
 */
package app.core;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public final class PopupWindowFactory {

    private PopupWindowFactory() {
    }

    public static PopupWindow create(Activity activity, View contentView) {
        PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(false);
        if (!activity.isFinishing()) {
            window.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
        return window;
    }
}
