/*
 * Click handler on the password lock screen that opens the modify-or-set-password activity.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.login.passwordlock.PasswordLockActivity;
import com.yuntongxun.plugin.login.pcenter.SettingAccountInfoActivity;
import com.yuntongxun.plugin.login.pcenter.SettingModifyOrSetPwdActivity;

public final class ModifyPasswordClickListener implements View.OnClickListener {
    final PasswordLockActivity activity;

    public ModifyPasswordClickListener(PasswordLockActivity passwordLockActivity) {
        this.activity = passwordLockActivity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.activity, SettingModifyOrSetPwdActivity.class);
        // SettingAccountInfoActivity.MODIFY_PASSWORD goes under the "flag" extra, which the target
        // screen receives.
        intent.putExtra("flag", SettingAccountInfoActivity.MODIFY_PASSWORD);
        this.activity.startActivity(intent);
    }
}
