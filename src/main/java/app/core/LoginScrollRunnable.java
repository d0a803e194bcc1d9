/*
 * Scrolls the login screen's scroll view down by the amount its content view is taller than it.
 */
package app.core;

import com.yuntongxun.plugin.login.account.LoginActivity;

public final class LoginScrollRunnable implements Runnable {
    final LoginActivity activity;

    public LoginScrollRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        int height = LoginActivity.getContentView(this.activity).getHeight() - LoginActivity.getScrollView(this.activity).getHeight();
        // Only a positive difference scrolls; content 1200 px tall in a 900 px scroll view
        // smooth-scrolls to y 300.
        if (height > 0) {
            LoginActivity.getScrollView(this.activity).smoothScrollTo(0, height);
        }
    }
}
