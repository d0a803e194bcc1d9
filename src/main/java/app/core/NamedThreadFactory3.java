/*
 * Thread factory that gives every thread it creates the same name and the highest priority, 10.
 */
package app.core;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory3 implements ThreadFactory {
    public final String threadName;

    public NamedThreadFactory3(String threadName) {
        this.threadName = threadName;
    }

    @Override
    public final Thread newThread(Runnable r) {
        Thread th = new Thread(r, this.threadName);
        th.setPriority(10);
        return th;
    }
}
