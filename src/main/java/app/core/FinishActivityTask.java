/*
 * Runnable that, when run, finishes the VoIP video activity it was built with.
 */
package app.core;

import com.yuntongxun.plugin.voip.VoipVideoActivity;

public final class FinishActivityTask implements Runnable {
    final VoipVideoActivity activity;

    public FinishActivityTask(VoipVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.finish();
    }
}
