/*
 * On long press, opens the settings screen's context menu for the text now shown in its sex view's
 * check text, and returns true so the press is consumed.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.login.pcenter.SettingAccountInfoActivity;

public final class AccountNameLongClickListener2 implements View.OnLongClickListener {
    final SettingAccountInfoActivity settingActivity;

    public AccountNameLongClickListener2(SettingAccountInfoActivity settingAccountInfoActivity) {
        this.settingActivity = settingAccountInfoActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        SettingAccountInfoActivity.showContentMenu(this.settingActivity, SettingAccountInfoActivity.getSexView(this.settingActivity).getCheckTextView().getText().toString());
        return true;
    }
}
