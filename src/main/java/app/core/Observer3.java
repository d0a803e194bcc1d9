/*
 * Observer callbacks: a Disposable2 on subscribe, each item, an error, or completion.
 */
package app.core;

public interface Observer3<T> {
    void onSubscribe(Disposable2 disposable);
    void onNext(T t);
    void onError(Throwable throwable);
    void onComplete();
}
