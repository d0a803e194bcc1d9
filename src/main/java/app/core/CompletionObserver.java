/*
 * Callback contract for work that either completes or fails, and that first receives a Disposable2
 * when subscribed.
 */
package app.core;

public interface CompletionObserver {
    void onComplete();

    void onError(Throwable error);

    void onSubscribe(Disposable2 disposable);
}
