/*
 * When a popup closes, the activity window's alpha is reset to 1.0, fully opaque, by reading its
 * layout attributes, changing them and writing them back.
 */
package app.core;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.yuntongxun.plugin.conference.view.activity.ConfBaseActivity;

public final class WindowDismissListener implements PopupWindow.OnDismissListener {
    final Activity activity;

    public WindowDismissListener(ConfBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        WindowManager.LayoutParams attr = activity.getWindow().getAttributes();
        attr.alpha = 1.0f;
        // Changes to the attributes take effect only once they are passed back to the window
        // through setAttributes.
        activity.getWindow().setAttributes(attr);
    }
}
