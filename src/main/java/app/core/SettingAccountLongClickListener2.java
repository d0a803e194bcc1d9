/*
 * Long-press listener that takes the enterprise name text currently shown on the account settings
 * screen and opens that screen's content menu with it.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.login.pcenter.SettingAccountInfoActivity;

/**
 * 账号设置长按监听
 */
public final class SettingAccountLongClickListener2 implements View.OnLongClickListener {

    final SettingAccountInfoActivity settingActivity;

    public SettingAccountLongClickListener2(SettingAccountInfoActivity act) {
        settingActivity = act;
    }

    @Override
    public final boolean onLongClick(View v) {
        SettingAccountInfoActivity.showContentMenu(settingActivity, SettingAccountInfoActivity.getEnterpriseNameItem(settingActivity).getCheckTextView().getText().toString());
        // Returning true consumes the long press so no ordinary click is also delivered.
        return true;
    }

}
