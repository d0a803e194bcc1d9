/*
 * A single-method callback that receives a CompletionObserver through onResult.
 */
package app.core;

public interface ResultCallback16 {
    void onResult(CompletionObserver observer);
}
