/*
 * When the popup closes, sets the given activity's window alpha back to 1.0, fully opaque.
 */
package app.core;

import android.view.WindowManager;
import android.widget.PopupWindow;

import com.yuntongxun.plugin.conference.view.activity.YHCConfDetailActivity;

public final class ConfDetailDismissListener implements PopupWindow.OnDismissListener {
    public final YHCConfDetailActivity activity;

    public ConfDetailDismissListener(YHCConfDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // Reads the current attributes, changes only alpha and writes them back, so the other
        // window settings keep their values.
        WindowManager.LayoutParams backgroundAlpha = activity.getWindow().getAttributes();
        backgroundAlpha.alpha = (float) 1.0;
        activity.getWindow().setAttributes(backgroundAlpha);
    }
}
