/*
 * Click listener bound to a SettingAccountInfoActivity that, on any click, asks that activity to
 * show its sex picker; the clicked view itself is ignored.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.login.pcenter.SettingAccountInfoActivity;

public final class SettingAccountInfoClickListener implements View.OnClickListener {
    final SettingAccountInfoActivity settingAccountActivity;

    public SettingAccountInfoClickListener(SettingAccountInfoActivity activity) {
        this.settingAccountActivity = activity;
    }

    @Override
    public void onClick(View v) {
        String modifyNick = SettingAccountInfoActivity.MODIFY_NICK;
        this.settingAccountActivity.showSexPicker();
    }
}
