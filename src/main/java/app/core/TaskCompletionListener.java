/*
 * Task listener that, on a result for an unfinished task, schedules a DispatchRunnable built with
 * mode 2 on its executor. cancel clears the stored listener while holding the public lock object.
 */
package app.core;

import java.util.concurrent.Executor;

public final class TaskCompletionListener<TResult> implements TaskListener<TResult> {
    public final Executor executor;
    public final Object lock = new Object();
    public LatchHolder.LatchedResult listener;

    public TaskCompletionListener(ExecutorConfig2.ExecutorOptions executor, LatchHolder.LatchedResult listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void onResult(TaskImpl task) {
        // A task that is already complete schedules nothing.
        if (!task.isComplete()) {
            executor.execute(new DispatchRunnable(this, task, 2));
        }
    }

    @Override
    public final void cancel() {
        synchronized (lock) {
            this.listener = null;
        }
    }
}
