/*
 * On long press, opens the account activity's content menu with the current text of its signature
 * view. It returns true, so the press is consumed and no click follows.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.login.pcenter.SettingAccountInfoActivity;

public final class AccountNameLongClickListener3 implements View.OnLongClickListener {
    final SettingAccountInfoActivity activity;

    public AccountNameLongClickListener3(SettingAccountInfoActivity this$0) {
        this.activity = this$0;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View v) {
        SettingAccountInfoActivity.showContentMenu(activity, SettingAccountInfoActivity.getSignature(activity).getCheckTextView().getText().toString());
        return true;
    }
}
