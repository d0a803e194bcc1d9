/*
 * Sizes thread pools from the processor count and provides an Executor that hands each task to the
 * main looper.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ThreadConfig {
    public static final int CORE_POOL_SIZE;
    public static final int MAX_POOL_SIZE;
    public static final ThreadConfig INSTANCE = new ThreadConfig();
    public final MainThreadExecutor mainExecutor = new MainThreadExecutor();

    static {
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        // With 4 processors, the core size is 5 and the maximum size is 9.
        CORE_POOL_SIZE = availableProcessors + 1;
        MAX_POOL_SIZE = (availableProcessors * 2) + 1;
    }

    public static final class MainThreadExecutor implements Executor {
        @Override
        public final void execute(Runnable runnable) {
            // Each call creates a fresh Handler and posts the task, so it runs after messages
            // already queued on the main thread, never inline.
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
