/*
 * On a long press of the account row, reads the current text of the account item's check text view
 * and passes it to showContentMenu with the stored activity.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.login.pcenter.SettingAccountInfoActivity;

public final class SettingAccountLongClickListener implements View.OnLongClickListener {
    final SettingAccountInfoActivity activity;

    public SettingAccountLongClickListener(SettingAccountInfoActivity settingAccountInfoActivity) {
        this.activity = settingAccountInfoActivity;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        SettingAccountInfoActivity.showContentMenu(this.activity, SettingAccountInfoActivity.getAccountItem(this.activity).getCheckTextView().getText().toString());
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
