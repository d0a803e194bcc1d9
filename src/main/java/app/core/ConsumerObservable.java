/*
 * Observable that wraps each observer in DisposeOnObserver, using the given consumer and dispose
 * action. It subscribes that wrapper to the wrapped target.
 */
package app.core;

public final class ConsumerObservable<T> extends BaseTargetWrapper {
    public final ConsumerFactory<? super SubscriptionHandle> consumer;
    public final DisposeAction action;

    public ConsumerObservable(io.reactivex.Observable<T> source, ConsumerFactory<? super SubscriptionHandle> consumer, DisposeAction action) {
        super(source);
        this.consumer = consumer;
        this.action = action;
    }

    @Override
    public final void subscribeActual(Observer3<? super T> observer) {
        ((FlowableSource) target).subscribe(new DisposeOnObserver<>(observer, consumer, action));
    }
}
