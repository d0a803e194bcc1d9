/*
 * Follows the text of the log-in screen's password field and re-checks whether the log-in button
 * may be pressed.
 */
package app.core;

import androidx.lifecycle.Observer;

import com.yuntongxun.plugin.login.account.LoginActivity;

public final class PasswordChangeObserver implements Observer<String> {
    final LoginActivity activity;

    public PasswordChangeObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String password) {
        activity.refreshLoginButton();
    }
}
