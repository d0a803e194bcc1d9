/*
 * Timer on the main thread's Handler: start(delay) calls the listener once the delay has passed
 * and, when built with repeat true, again after each further delay until stop() is called.
 * Starting again replaces the pending tick, so one notifier never runs two timers at once.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class UpdateNotifier extends Handler {

    public interface OnTimerExpiredListener {
        void onTimerExpired();
    }

    private static final int WHAT_TICK = 1;

    private final OnTimerExpiredListener listener;
    private final boolean repeat;
    private long delayMillis;

    public UpdateNotifier(OnTimerExpiredListener listener, boolean repeat) {
        super(Looper.getMainLooper());
        this.listener = listener;
        this.repeat = repeat;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != WHAT_TICK) {
            return;
        }
        // The next tick is queued before the listener runs, so a listener that stops the timer
        // removes it again.
        if (this.repeat) {
            sendEmptyMessageDelayed(WHAT_TICK, this.delayMillis);
        }
        if (this.listener != null) {
            this.listener.onTimerExpired();
        }
    }

    public void start(long delayMillis) {
        this.delayMillis = delayMillis;
        stop();
        sendEmptyMessageDelayed(WHAT_TICK, delayMillis);
    }

    public void startTimer(long delayMillis) {
        start(delayMillis);
    }

    public void stop() {
        removeMessages(WHAT_TICK);
    }

    public void stopTimer() {
        stop();
    }
}
