/*
 * Wraps a scheduled task so that running this Runnable hands the task to the given ExecutorService
 * instead of executing it on the current thread.
 */
package app.core;

import java.util.concurrent.ExecutorService;

/**
 * 把任务提交到线程池执行
 */
public final class PoolExecutorTask implements Runnable {
    final TaskScheduler owner;
    final ExecutorService pool;
    final Runnable task;

    public PoolExecutorTask(TaskScheduler owner, ExecutorService pool, Runnable task) {
        this.owner = owner;
        this.pool = pool;
        this.task = task;
    }

    @Override
    public final void run() {
        pool.execute(this.task);
    }
}
