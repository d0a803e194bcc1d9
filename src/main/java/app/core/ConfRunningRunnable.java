/*
 * Runnable that refreshes the running-conference screen: it updates the UI first and then calls
 * refreshLayout with 200 and true.
 */
package app.core;

import com.yuntongxun.plugin.conference.view.activity.ConfRunningActivity;

public final class ConfRunningRunnable implements Runnable {
    final ConfRunningActivity activity;

    public ConfRunningRunnable(ConfRunningActivity confRunningActivity) {
        this.activity = confRunningActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.updateUi(true);
        this.activity.refreshLayout(200, true);
    }
}
