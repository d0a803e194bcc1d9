/*
 * Click listener that dismisses the popup window of a SettingResolutionActivity; because of the
 * null check, a click when no popup exists does nothing.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.common.ui.setting.SettingResolutionActivity;

public final class SettingResolutionClickListener implements View.OnClickListener {
    final SettingResolutionActivity activity;

    public SettingResolutionClickListener(SettingResolutionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (SettingResolutionActivity.getPopupWindow(this.activity) != null) {
            SettingResolutionActivity.getPopupWindow(this.activity).dismiss();
        }
    }
}
