/*
 * Callback for an asynchronous result: onSuccess receives the value, onError the failure.
 */
package app.core;

public interface ResultCallback<V> {
    void onError(Throwable th);

    void onSuccess(V v);
}
