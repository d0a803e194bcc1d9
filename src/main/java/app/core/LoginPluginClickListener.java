/*
 * Click handler that makes the owning conference-plugin login activity refresh its verification
 * code on every click; the clicked view is ignored.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.login.account.LoginActivityOfConfPlugin;

public final class LoginPluginClickListener implements View.OnClickListener {
    final LoginActivityOfConfPlugin owner;

    public LoginPluginClickListener(LoginActivityOfConfPlugin activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View view) {
        LoginActivityOfConfPlugin activity = this.owner;
        int defaultIndex = LoginActivityOfConfPlugin.DEFAULT_INDEX;
        activity.refreshVerifyCode();
    }
}
