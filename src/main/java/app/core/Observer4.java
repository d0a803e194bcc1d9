/*
 * Callbacks for a subscription handle, each item, an error and completion.
 */
package app.core;

public interface Observer4<T> {

    void onSubscribe(SubscriptionHandle handle);

    void onNext(T t);

    void onError(Throwable e);

    void onComplete();
}
