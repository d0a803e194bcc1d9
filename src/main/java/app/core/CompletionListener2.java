/*
 * Single-method callback invoked when some piece of work has finished.
 */
package app.core;

public interface CompletionListener2 {
    void onComplete();
}
