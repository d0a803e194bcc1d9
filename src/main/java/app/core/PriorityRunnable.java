/*
 * Wraps a Runnable so the running thread first drops to background priority 10, then runs it.
 */
package app.core;

import android.os.Process;

public final class PriorityRunnable implements Runnable {
    public final Runnable runnable;

    public PriorityRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        Process.setThreadPriority(10);
        this.runnable.run();
    }
}
