/*
 * Scrolls the login screen's scroll view to the password field's top edge. The top value is read
 * when run, so it reflects the layout at that moment.
 */
package app.core;

import com.yuntongxun.plugin.login.account.LoginActivityOfConfPlugin;

public final class ScrollToTopRunnable implements Runnable {
    final LoginActivityOfConfPlugin plugin;

    public ScrollToTopRunnable(LoginActivityOfConfPlugin loginActivityOfConfPlugin) {
        plugin = loginActivityOfConfPlugin;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LoginActivityOfConfPlugin.getScrollView(plugin).scrollTo(0, LoginActivityOfConfPlugin.getPasswordEt(plugin).getTop());
    }
}
