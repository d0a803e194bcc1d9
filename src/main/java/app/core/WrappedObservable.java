/*
 * Adapts a FlowableSource into an Observable2 by handing each subscribing observer straight to the
 * source.
 */
package app.core;

public final class WrappedObservable<T> extends Observable2<T> {
    public final FlowableSource<T> source;

    public WrappedObservable(FlowableSource<T> source) {
        this.source = source;
    }

    @Override
    public final void subscribeActual(Observer3<? super T> observer) {
        this.source.subscribe(observer);
    }
}
