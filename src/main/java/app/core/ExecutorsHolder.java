/*
 * Holds shared executors in one static instance: a general pool, a single-thread scheduler and an
 * executor that runs tasks on the calling thread. The general pool is a cached pool outside
 * Android. On Android, detected through the java.runtime.name property, it is a ThreadPoolExecutor
 * sized by ThreadConfig. The calling-thread executor passes work to the general pool when nested
 * calls grow too deep.
 */
package app.core;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorsHolder {

    public static final ExecutorsHolder INSTANCE = new ExecutorsHolder();
    public final ExecutorService executorService;
    public final ScheduledExecutorService scheduledExecutor;
    public final ThreadLocalDepthExecutor immediateExecutor;

    public ExecutorsHolder() {
        String runtimeName = System.getProperty("java.runtime.name");
        ExecutorService service;
        // A missing runtime name is treated as not Android.
        if (runtimeName == null ? true : !runtimeName.toLowerCase(Locale.US).contains("android")) {
            service = Executors.newCachedThreadPool();
        } else {
            ThreadConfig config = ThreadConfig.INSTANCE;
            ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(ThreadConfig.CORE_POOL_SIZE, ThreadConfig.MAX_POOL_SIZE, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue());
            // Idle core threads also end after one second, so the pool can shrink to no threads at
            // all.
            threadPoolExecutor.allowCoreThreadTimeOut(true);
            service = threadPoolExecutor;
        }
        this.executorService = service;
        this.scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        ThreadLocalDepthExecutor depthExecutor = new ThreadLocalDepthExecutor();
        // The ThreadLocal is set here rather than in the nested class, and execute needs it to be
        // non-null.
        depthExecutor.depth = new ThreadLocal<>();
        this.immediateExecutor = depthExecutor;
    }

    /**
     * Runs tasks on the calling thread until the per-thread nesting depth exceeds 15,
     * then hands them to the shared executor service.
     */
    public static final class ThreadLocalDepthExecutor implements Executor {
        public ThreadLocal<Integer> depth;

        /**
         * Removes the entry when depth falls back to 0, so an idle thread keeps no value in the
         * ThreadLocal.
         */
        public final void decrementDepth() {
            ThreadLocal<Integer> threadLocal = this.depth;
            Integer stepCount = threadLocal.get();
            if (stepCount == null) {
                stepCount = 0;
            }
            int newDepth = stepCount.intValue() - 1;
            if (newDepth == 0) {
                threadLocal.remove();
            } else {
                threadLocal.set(Integer.valueOf(newDepth));
            }
        }

        @Override // java.util.concurrent.Executor
        public final void execute(Runnable runnable) {
            ThreadLocal<Integer> threadLocal = this.depth;
            Integer stepCount = threadLocal.get();
            if (stepCount == null) {
                stepCount = 0;
            }
            int newDepth = stepCount.intValue() + 1;
            threadLocal.set(Integer.valueOf(newDepth));
            try {
                // Nested calls one to fifteen run inline; the sixteenth nested call goes to the
                // pool. The counter is still raised for that call and lowered in finally, even if
                // the task throws.
                if (newDepth <= 15) {
                    runnable.run();
                } else {
                    ExecutorsHolder.INSTANCE.executorService.execute(runnable);
                }
            } finally {
                decrementDepth();
            }
        }
    }
}
