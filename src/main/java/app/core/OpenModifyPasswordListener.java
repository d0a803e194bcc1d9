/*
 * Opens the modify-or-set password screen from the account info activity, passing MODIFY_PASSWORD
 * under the flag extra.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.login.pcenter.SettingAccountInfoActivity;
import com.yuntongxun.plugin.login.pcenter.SettingModifyOrSetPwdActivity;

public final class OpenModifyPasswordListener implements View.OnClickListener {
    private final SettingAccountInfoActivity activity;

    public OpenModifyPasswordListener(SettingAccountInfoActivity infoActivity) {
        activity = infoActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, SettingModifyOrSetPwdActivity.class);//修改密码
        // The key and value form a contract with SettingModifyOrSetPwdActivity, so renaming either
        // one here changes what that activity receives.
        intent.putExtra("flag", SettingAccountInfoActivity.MODIFY_PASSWORD);
        // Started from the activity itself, so no new-task flag is needed.
        activity.startActivity(intent);
    }
}
