/*
 * Posted as a Runnable, it smoothly scrolls the login plugin's scroll view down by the view's
 * current height, reading the view through the plugin's static accessor each time.
 */
package app.core;

import com.yuntongxun.plugin.login.account.LoginActivityOfConfPlugin;

public final class ScrollDownTask implements Runnable {
    final LoginActivityOfConfPlugin plugin;

    public ScrollDownTask(LoginActivityOfConfPlugin plugin) {
        this.plugin = plugin;
    }

    // Scrolls the login page's scroll view down by its own height.
    @Override
    public final void run() {
        LoginActivityOfConfPlugin.getScrollView(this.plugin).smoothScrollBy(0, LoginActivityOfConfPlugin.getScrollView(this.plugin).getHeight());
    }
}
