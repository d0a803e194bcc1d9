/*
 * A TimerTask that, when it fires, quits the given HandlerThread through HandlerThreadUtil
 * together with its Handler, and then cancels the Timer it came from, so the timer's own thread
 * ends as well.
 */
package app.core;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.Timer;
import java.util.TimerTask;

public final class ThreadCleanupTask extends TimerTask {
    public final HandlerThread thread;
    public final Handler handler;
    public final Timer timer;

    public ThreadCleanupTask(HandlerThread handlerThread, Handler handler, Timer timer) {
        this.thread = handlerThread;
        this.handler = handler;
        this.timer = timer;
    }

    @Override
    public final void run() {
        try {
            HandlerThreadUtil.quit(thread, this.handler);
            this.timer.cancel();
        } catch (Throwable th) {
            if (Logger.isLoggerReady()) {
                Logger.logError("HandlerThreadUtil", "timertask error.", th);
            }
        }
    }
}
