/*
 * The producer's side of a task: owns the TaskImpl that readers get, and completes it with an
 * exception (or a result), telling the task's listeners.
 */
package app.core;

public final class TaskSource<TResult> {
    public final TaskImpl<TResult> task = new TaskImpl<>();

    public void setException(Exception e) {
        synchronized (task.lock) {
            if (task.completed) {
                throw new IllegalStateException("Task is already complete");
            }
            task.exception = e;
            task.completed = true;
        }
        task.notifyListeners();
    }

    public void setResult(TResult result) {
        synchronized (task.lock) {
            if (task.completed) {
                throw new IllegalStateException("Task is already complete");
            }
            task.result = result;
            task.completed = true;
        }
        task.notifyListeners();
    }
}
