/*
 * Callback invoked with a PendingTask once that task has completed.
 */
package app.core;

public interface OnCompleteListener2<TResult> {
    void onComplete(PendingTask<TResult> task);
}
