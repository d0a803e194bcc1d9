/*
 * Shared pool for background runnables, created lazily on the first execute with double-checked
 * locking. It has 4 core threads and at most 32, and idle threads, core ones included, end after 2
 * seconds.
 */
package app.core;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorHolder3 {
    public static volatile ThreadPoolExecutor executor;

    static {
        try {
            ThreadPoolExecutor threadPoolExecutor = executor;
            if (threadPoolExecutor != null) {
                threadPoolExecutor.allowCoreThreadTimeOut(true);
            }
        } catch (Throwable th) {
            Preconditions2.handleThrowable(th);
        }
    }

    public static void execute(Runnable runnable) {
        if (executor == null) {
            synchronized (ExecutorHolder3.class) {
                if (executor == null) {
                    // The deque is unbounded, and ThreadPoolExecutor only adds threads beyond the
                    // core size when the queue refuses a task, so no more than 4 threads ever run.
                    ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(4, 32, 2, TimeUnit.SECONDS, new LinkedBlockingDeque(), new PoolThreadFactory());
                    threadPoolExecutor.allowCoreThreadTimeOut(true);
                    executor = threadPoolExecutor;
                }
            }
        }
        executor.execute(runnable);
    }
}
