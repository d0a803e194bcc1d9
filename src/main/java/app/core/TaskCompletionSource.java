/*
 * Settles a TaskImpl exactly once, with either a result or an exception. Both setters lock on the
 * task's lock, ignore calls once the task is completed, wake threads waiting on that lock and
 * notify listeners, so the first call wins.
 */
package app.core;

/**
 * 任务控制类
 */
public final class TaskCompletionSource<TResult> {
    public final TaskImpl<TResult> task = new TaskImpl<>();

    public final void setException(Exception exception) {
        TaskImpl<TResult> task3 = task;
        synchronized (task3.lock) {
            // A second call of either kind returns without changing the stored result or
            // exception.
            if (!task3.completed) {
                task3.completed = true;
                task3.exception = exception;
                task3.lock.notifyAll();
                task3.notifyListeners();
            }
        }
    }

    public final void setResult(TResult result) {
        TaskImpl<TResult> task2 = task;
        synchronized (task2.lock) {
            if (!task2.completed) {
                task2.completed = true;
                task2.result = result;
                task2.lock.notifyAll();
                task2.notifyListeners();
            }
        }
    }
}
