/*
 * Runs shortly after the log-in screen opened because the password was changed: puts the focus in
 * the (emptied) password field so the new password can be typed at once.
 */
package com.yuntongxun.plugin.login.account;

public final class PasswordResetRunnable implements Runnable {
    final LoginActivity activity;

    public PasswordResetRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            LoginActivity.getPasswordView(activity).getPasswordEt().requestFocus();
        }
    }
}
