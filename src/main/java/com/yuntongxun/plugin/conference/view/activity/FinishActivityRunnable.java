/*
 * Runnable that finishes the start-and-reserve activity held by its CreateConfCallback when it
 * runs, which lets that finish be posted with a delay.
 */
package com.yuntongxun.plugin.conference.view.activity;

public final class FinishActivityRunnable implements Runnable {
    public final CreateConfCallback callback;

    public FinishActivityRunnable(CreateConfCallback createConfCallback) {
        this.callback = createConfCallback;
    }

    @Override
    public final void run() {
        this.callback.activity.finish();
    }
}
