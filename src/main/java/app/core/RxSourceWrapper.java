/*
 * Subscribes each observer to the wrapped target through a new ObserverAdapter; the target must be
 * a FlowableSource, or the cast throws ClassCastException.
 */
package app.core;

public final class RxSourceWrapper<T> extends BaseTargetWrapper {
    public RxSourceWrapper(Object source) {
        super(source);
    }

    @Override
    public final void subscribeActual(Observer3<? super T> observer) {
        ObserverAdapter observerAdapter = new ObserverAdapter(observer);
        ((FlowableSource) this.target).subscribe(observerAdapter);
    }
}
