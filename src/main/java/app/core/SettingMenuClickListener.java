/*
 * Handles a menu tap on the password settings screen. A logged-in user whose password type is not
 * -1 just closes the screen. Anyone else is sent to the login screen with FLAG_ACTIVITY_CLEAR_TOP,
 * which removes the activities above an existing login instance.
 */
package app.core;

import android.content.Intent;
import android.view.MenuItem;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.login.account.LoginActivity;
import com.yuntongxun.plugin.login.pcenter.SettingModifyOrSetPwdActivity;

public final class SettingMenuClickListener implements MenuItem.OnMenuItemClickListener {
    public SettingMenuClickListener(SettingModifyOrSetPwdActivity activity) {
        this.activity = activity;
    }

    final SettingModifyOrSetPwdActivity activity;

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        //修改密码提示重新登陆
        if (AppMgr.isLoggedIn() && SettingModifyOrSetPwdActivity.getPsdType(activity) != -1) {
            activity.finish();
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
        // Returning false leaves the click unconsumed, so normal menu handling still runs.
        return false;
    }
}
