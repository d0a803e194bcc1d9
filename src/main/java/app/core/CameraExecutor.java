/*
 * Runs camera tasks on a pool whose threads come from one shared factory, starting with a single
 * thread and later sized to one thread per camera ID. Every submission and every executor
 * replacement happens under the lock, so a task never reaches a pool while updatePoolSize is
 * swapping it out. A shut-down pool is replaced with a fresh single-thread one before it is
 * resized.
 */
package app.core;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class CameraExecutor implements Executor {
    /**
     * Static, so the thread-number counter is shared by every CameraExecutor and thread names keep
     * increasing across instances.
     */
    public static final CameraThreadFactory threadFactory = new CameraThreadFactory();
    public final Object lock;
    /**
     * Replaced only under lock, when updatePoolSize finds it shut down.
     */
    public ThreadPoolExecutor executor;

    public CameraExecutor() {
        this.lock = new Object();

        // With an unbounded queue the pool never grows past its core size, so the core size alone
        // sets how many tasks run at once.
        ThreadPoolExecutor poolExecutor = new ThreadPoolExecutor(/* corePoolSize= */ 1,
                /* maximumPoolSize= */ 1, /* keepAliveTime= */ 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<>(), threadFactory);
        poolExecutor.setRejectedExecutionHandler(new RejectedTaskHandler2());
        this.executor = poolExecutor;
    }

    public final void updatePoolSize(ExecutorConfig config) {
        Objects.requireNonNull(config);
        ThreadPoolExecutor executorToUpdate;

        synchronized (lock) {
            if (executor.isShutdown()) {
                ThreadPoolExecutor execut = new ThreadPoolExecutor(/* corePoolSize= */ 1,
                        /* maximumPoolSize= */ 1, /* keepAliveTime= */ 0L, TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<>(), threadFactory);
                execut.setRejectedExecutionHandler(new RejectedTaskHandler2());

                executor = execut;
            }
            executorToUpdate = executor;
        }

        // Example: three camera IDs give three threads, and an empty set still gives one. The
        // maximum is set before the core so that, when growing, the core never exceeds the
        // maximum.
        int threadCount = Math.max(1, config.getCameraIds().size());
        executorToUpdate.setMaximumPoolSize(threadCount);
        executorToUpdate.setCorePoolSize(threadCount);
    }

    @Override
    public final void execute(Runnable command) {
        Objects.requireNonNull(command);
        // Holding the lock keeps the executor from being replaced while the task is submitted.
        synchronized (lock) {
            executor.execute(command);
        }
    }

    private static final class CameraThreadFactory implements ThreadFactory {
        public final AtomicInteger threadCount;

        CameraThreadFactory() {
            this.threadCount = new AtomicInteger(0);
        }

        @Override
        public final Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable);
            StringBuilder sb = new StringBuilder();
            Locale locale = Locale.US;
            sb.append(String.format(locale, "CameraX-core_camera_%d", threadCount.getAndIncrement()));
            thread.setName(sb.toString());
            return thread;
        }
    }
}
