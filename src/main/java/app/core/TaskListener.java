/*
 * A callback contract with onResult, which receives a TaskImpl, and a cancel hook.
 */
package app.core;

public interface TaskListener<TResult> {
    void onResult(TaskImpl task);

    void cancel();
}
