/*
 * A continuation invoked with a Task; then may throw any exception.
 */
package app.core;

import com.google.android.gms.tasks.Task;

public interface TaskContinuation<TTaskResult, TContinuationResult> {

  void then(Task task) throws Exception;
}
