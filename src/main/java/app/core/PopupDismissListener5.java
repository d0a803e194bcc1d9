/*
 * On popup dismissal, returns the activity window's alpha to 1.0.
 */
package app.core;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.PopupWindow;

public final class PopupDismissListener5 implements PopupWindow.OnDismissListener {
    final Activity activity;

    public PopupDismissListener5(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        WindowManager.LayoutParams lp =
                this.activity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        // The changed attributes must be set back on the window; editing the returned object alone
        // does not apply them.
        this.activity.getWindow().setAttributes(lp);
    }
}
