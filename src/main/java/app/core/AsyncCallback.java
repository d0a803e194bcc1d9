/*
 * Result of a task run by TaskExecutor: onSuccess gets the task's return value, onError what it
 * threw. Both are called on the main thread.
 */
package app.core;

public interface AsyncCallback {
    void onSuccess(Object result);

    void onError(Throwable error);
}
