/*
 * Creates threads named "fonts-androidx" that lower their own priority to 10 when they start
 * running, then run the given task.
 */
package app.core;

import java.util.concurrent.ThreadFactory;

public final class FontThreadFactory implements ThreadFactory {

    public static final class PriorityThread extends Thread {
        public final int priority;

        public PriorityThread(Runnable runnable) {
            super(runnable, "fonts-androidx");
            this.priority = 10;
        }

        @Override
        public final void run() {
            // setThreadPriority affects the calling thread, so it has to run here on the new
            // thread itself rather than in the constructor.
            android.os.Process.setThreadPriority(this.priority);
            super.run();
        }
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return new PriorityThread(runnable);
    }
}
