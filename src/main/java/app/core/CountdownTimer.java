/*
 * Tracks countdown timing and pause/stop state around an Android Handler; cancel marks the timer
 * stopped and drops all queued MSG messages.
 */
package app.core;

import android.os.Handler;

public abstract class CountdownTimer {
    private long mMillisInFuture;
    private long mCountdownInterval;
    private boolean isStop;
    private boolean isPause;
    private long mPauseTimeInFuture;
    private long mStopTimeInFuture;
    private static final int MSG = 1;

    private Handler mHandler;
    

    /**
     * Cancel the countdown.
     */
    public final synchronized void cancel() {
        isStop = true;
        // Removing pending MSG messages keeps already queued ones from being handled after
        // cancellation.
        if (mHandler != null) {
            mHandler.removeMessages(MSG);
        }
    }

}
