/*
 * Thread factory that gives every thread the same fixed name and the daemon flag chosen at
 * construction; the threads are returned unstarted.
 */
package app.core;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory2 implements ThreadFactory {
    public final boolean daemon;
    public final String threadName;

    public NamedThreadFactory2(String str, boolean z) {
        this.threadName = str;
        this.daemon = z;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, this.threadName);
        thread.setDaemon(this.daemon);
        return thread;
    }
}
