/*
 * When the popup is dismissed, sets the activity window's alpha back to 1, undoing any dimming
 * such as 0.5. The changed attributes must be set back on the window to take effect.
 */
package app.core;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.PopupWindow;

public final class DimRestoreListener implements PopupWindow.OnDismissListener{
    public DimRestoreListener(Activity activity){
        this.activity = activity;
    }
    final Activity activity;
    @Override
    public void onDismiss() {
        WindowManager.LayoutParams windowParams = activity.getWindow().getAttributes();
        windowParams.alpha = 1f;
        activity.getWindow().setAttributes(windowParams);
    }
}
