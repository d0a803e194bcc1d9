/*
 * Callback invoked with a Task once that task has completed.
 */
package app.core;

import com.google.android.gms.tasks.Task;

public interface OnCompleteListener2<TResult> {
    void onComplete(Task<TResult> task);
}
