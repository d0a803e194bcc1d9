/*
 * Bridges a finished task to a continuation on a chosen executor. onComplete schedules a
 * TaskRunnable that holds the result holder, the continuation and the finished task.
 */
package app.core;

import bolts.ExecutorException;

import java.util.concurrent.Executor;

public final class ExecutorContinuation implements TaskContinuation<Object, Void> {

    public final Executor executor;

    public final TaskContinuation continuation;

    public final TaskResultHolder task;

    public ExecutorContinuation(TaskResultHolder task, TaskContinuation continuation, Executor executor) {
        this.task = task;
        this.continuation = continuation;
        this.executor = executor;
    }

    @Override
    public final void onComplete(Task4 task) throws Exception {
        TaskResultHolder taskCompletionSource = this.task;
        TaskContinuation continuation = this.continuation;
        Executor executor = this.executor;
        // If the executor refuses the runnable, for example by throwing from a shut-down pool, the
        // failure is recorded on the result holder as an ExecutorException instead of propagating.
        try {
            executor.execute(new TaskRunnable(taskCompletionSource, continuation, task));
        } catch (Exception exception) {
            taskCompletionSource.setError(new ExecutorException(exception));
        }
    }
}
