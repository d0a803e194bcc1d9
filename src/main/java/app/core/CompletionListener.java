/*
 * Single-method callback notified through onComplete; S appears in no method.
 */
package app.core;

public interface CompletionListener<S> {
    void onComplete();
}
