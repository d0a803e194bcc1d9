/*
 * Listens for a task's completion. When the task succeeded, it posts a BackgroundTask2 built with
 * 4, itself and the task onto its executor; unsuccessful tasks are ignored. cancel clears the
 * listener while holding the lock.
 */
package app.core;

import java.util.concurrent.Executor;

public final class CompletionListenerTask<TResult> implements TaskListener<TResult> {
    public LatchHolder.LatchedResult listener;
    public final Executor executor;
    public final Object lock = new Object();

    public CompletionListenerTask(ExecutorConfig2.ExecutorOptions executorOptions, LatchHolder.LatchedResult latchedResult) {
        this.listener = latchedResult;
        this.executor = executorOptions;
    }

    @Override
    public final void cancel() {
        synchronized (lock) {
            this.listener = null;
        }
    }

    @Override
    public final void onResult(TaskImpl task) {
        if (task.isSuccessful()) {
            this.executor.execute(new BackgroundTask2(4, this, task));
        }
    }
}
