/*
 * Generic receiver for a stream of values, with separate callbacks for each value, a failure and
 * completion.
 */
package app.core;

public interface StreamObserver<T> {
    void onNext(final T value);

    void onError(final Throwable error);

    void onComplete();
}
