/*
 * The log-in button of the quick log-in page (test set-ups): logs in with the typed number as the
 * account, against the servers of the server settings.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.login.account.FastLoginActivity;

public final class LoginButtonListener implements View.OnClickListener {
    final FastLoginActivity activity;

    public LoginButtonListener(FastLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.hideSoftKeyboard();
        FastLoginActivity.fastLogin(activity, FastLoginActivity.getInputAccount(activity).getText().toString().trim());
    }
}
