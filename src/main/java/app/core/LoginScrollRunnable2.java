/*
 * Scrolls the login plugin's scroll view so that it is offset by the invite code view's top
 * position, bringing that view into sight.
 */
package app.core;

import com.yuntongxun.plugin.login.account.LoginActivityOfConfPlugin;

public final class LoginScrollRunnable2 implements Runnable {
    final LoginActivityOfConfPlugin plugin;

    public LoginScrollRunnable2(LoginActivityOfConfPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public final void run() {
        LoginActivityOfConfPlugin plugin = this.plugin;
        LoginActivityOfConfPlugin.getScrollView(plugin).scrollTo(0, LoginActivityOfConfPlugin.getInviteCodeView(plugin).getTop());
    }
}
