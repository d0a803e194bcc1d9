/*
 * Tapping the dimmed area around the resolution choices of SettingResolutionActivity closes its
 * popup, like the cancel button.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.common.ui.setting.SettingResolutionActivity;

public final class PopupDismissListener2 implements View.OnClickListener {
    final SettingResolutionActivity activity;

    public PopupDismissListener2(SettingResolutionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (SettingResolutionActivity.getPopupWindow(this.activity) != null) {
            SettingResolutionActivity.getPopupWindow(this.activity).dismiss();
        }
    }
}
