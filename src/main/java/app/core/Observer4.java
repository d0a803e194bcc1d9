/*
 * Callbacks for a subscription handle, each item, an error and completion.
 */
package app.core;

import org.reactivestreams.Subscription;

public interface Observer4<T> {

    void onSubscribe(Subscription handle);

    void onNext(T t);

    void onError(Throwable e);

    void onComplete();
}
