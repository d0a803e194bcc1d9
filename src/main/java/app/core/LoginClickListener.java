/*
 * The log-in button of the log-in screen: starts a log-in with no company chosen yet (the server
 * asks for one when the account belongs to several).
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.login.account.LoginActivity;

public final class LoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    public LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.doLogin("");
    }
}
