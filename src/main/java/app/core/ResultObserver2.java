/*
 * Observer for a one-value result: it receives its Disposable, a success value or an error.
 */
package app.core;

public interface ResultObserver2<T> {
    void onError(Throwable th);

    void onSubscribe(Disposable disposable);

    void onSuccess(T t);
}
