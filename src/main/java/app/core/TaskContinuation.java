/*
 * A continuation invoked with a PendingTask; then may throw any exception.
 */
package app.core;

public interface TaskContinuation<TTaskResult, TContinuationResult> {

  void then(PendingTask task) throws Exception;
}
