/*
 * Runnable that finishes the given ReStartConfActivity when run, so the finish can be posted or
 * scheduled.
 */
package app.core;

import com.yuntongxun.plugin.conference.view.activity.ReStartConfActivity;

public final class FinishActivityTask2 implements Runnable {
    final ReStartConfActivity activity;

    public FinishActivityTask2(ReStartConfActivity reStartConfActivity) {
        this.activity = reStartConfActivity;
    }

    @Override
    public final void run() {
        this.activity.finish();
    }
}
