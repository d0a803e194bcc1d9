/*
 * Runs tasks on a thread pool fed by a priority queue and tracks ManagedTask progress through its
 * status field. beforeExecute marks a task as running on its worker. afterExecute marks it
 * finished and posts it to MessageHub's handler as message 1. Tasks that already implement
 * RunnableFuture are queued as themselves rather than wrapped.
 */
package app.core;

import java.util.concurrent.Callable;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class PriorityTaskExecutor extends ThreadPoolExecutor {
    private final PriorityTaskExecutor.TaskInterceptor interceptor;

    @Override
    public final <T> RunnableFuture<T> newTaskFor(final Runnable runnable, final T t) {
        // Returning the caller's object unwrapped means the priority queue orders that object
        // itself, not a new FutureTask around it.
        if (runnable instanceof RunnableFuture) {
            return (RunnableFuture<T>)runnable;
        }
        return super.newTaskFor(runnable, t);
    }

    @Override
    public final <T> RunnableFuture<T> newTaskFor(final Callable<T> callable) {
        if (callable instanceof RunnableFuture) {
            return (RunnableFuture<T>)callable;
        }
        return super.newTaskFor(callable);
    }

    public PriorityTaskExecutor(final int n, final PriorityBlockingQueue queue, final MessageHub.TaskInterceptor interceptor) {
        // Four core threads, at most n threads, and extra idle threads end after one second; n
        // below four makes the superclass throw IllegalArgumentException.
        super(4, n, 1L, TimeUnit.SECONDS, queue, new NamedThreadFactory4());
        this.interceptor = interceptor;
    }

    @Override
    public final void afterExecute(final Runnable runnable, final Throwable t) {
        // Runs on the worker thread after the task returns or throws, so the handler message moves
        // the finished task off the pool thread.
        if (runnable instanceof ManagedTask) {
            // status 4: the task has finished; hand it to the hub's handler
            ((ManagedTask) runnable).status = 4;
            MessageHub.getHandler(MessageHub.INSTANCE).sendMessage(MessageHub.getHandler(MessageHub.INSTANCE).obtainMessage(1, runnable));
        }
        super.afterExecute(runnable, t);
    }

    @Override
    public final void beforeExecute(final Thread thread, final Runnable runnable) {
        if (runnable instanceof ManagedTask) {
            // status 3: the task is about to run on a worker thread
            ((ManagedTask) runnable).status = 3;
        }
        super.beforeExecute(thread, runnable);
    }

    public interface TaskInterceptor {
    }
}
