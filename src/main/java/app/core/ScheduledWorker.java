/*
 * An RxJava-style worker that runs tasks on its own single-thread scheduled executor. Each
 * schedule call wraps the runnable in a ScheduledRunnable, optionally tied to a parent container,
 * and submits it immediately or after a delay. Once the worker is disposed, new work gets an empty
 * disposable and the executor has been shut down.
 */
package app.core;

import io.reactivex.internal.disposables.DisposableContainer;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.schedulers.ScheduledRunnable;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class ScheduledWorker extends Scheduler.Worker {

    public final ScheduledExecutorService executor;

    public volatile boolean disposed;

    /**
     * A pool of one thread keeps this worker's tasks in order. When RxExecutorPurger.purgeEnabled
     * is set, the pool is registered in RxExecutorPurger.executors.
     */
    public ScheduledWorker(ThreadFactory threadFactory) {
        boolean purge = RxExecutorPurger.purgeEnabled;
        ScheduledExecutorService newScheduledThreadPool = Executors.newScheduledThreadPool(1, threadFactory);
        if (RxExecutorPurger.purgeEnabled && (newScheduledThreadPool instanceof ScheduledThreadPoolExecutor)) {
            RxExecutorPurger.executors.put((ScheduledThreadPoolExecutor) newScheduledThreadPool, newScheduledThreadPool);
        }
        this.executor = newScheduledThreadPool;
    }

    @Override
    public final Disposable schedule(Runnable runnable) {
        return schedule(runnable, 0L, null);
    }

    /**
     * After dispose, nothing is submitted. The caller gets EmptyDisposable.INSTANCE instead.
     */
    @Override
    public final Disposable schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
        return this.disposed ? EmptyDisposable.INSTANCE : scheduleRunnable(runnable, delay, timeUnit, null);
    }

    /**
     * The parent iTopItem may be null. When it is present and add returns false, the wrapper
     * is returned without ever being submitted.
     */
    public final ScheduledRunnable scheduleRunnable(Runnable runnable, long delay, TimeUnit timeUnit, DisposableContainer iTopItem) {
        ScheduledRunnable scheduledRunnable = new ScheduledRunnable(runnable, iTopItem);
        if (iTopItem != null && !iTopItem.add(scheduledRunnable)) {
            return scheduledRunnable;
        }
        ScheduledExecutorService scheduledExecutorService = this.executor;
        try {
            // A delay of 0 or less uses submit, so timeUnit may be null, as it is from the
            // one-argument schedule. For example, delay 50 with MILLISECONDS goes through
            // schedule.
            scheduledRunnable.setFuture(delay <= 0 ? scheduledExecutorService.submit((Callable) scheduledRunnable) : scheduledExecutorService.schedule((Callable) scheduledRunnable, delay, timeUnit));
        } catch (RejectedExecutionException e) {
            // On rejection, the wrapper is passed to the parent's remove and the error goes to
            // RxJavaPlugins. The unsubmitted wrapper is still returned.
            if (iTopItem != null) {
                iTopItem.remove(scheduledRunnable);
            }
            RxJavaPlugins.onError(e);
        }
        return scheduledRunnable;
    }

    /**
     * Repeated calls do nothing. The first call sets the flag before shutdownNow, so schedule
     * stops accepting work before the executor interrupts running tasks.
     */
    @Override
    public final void dispose() {
        if (this.disposed) {
            return;
        }
        this.disposed = true;
        this.executor.shutdownNow();
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }
}
