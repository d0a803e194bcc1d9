/*
 * Subscribes each observer to the wrapped target through a new SerializedObserver; the target must be
 * an ObservableSource, or the cast throws ClassCastException.
 */
package app.core;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.observers.SerializedObserver;

public final class RxSourceWrapper<T> extends BaseTargetWrapper<T, T> {
    public RxSourceWrapper(Object source) {
        super(source);
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        SerializedObserver observerAdapter = new SerializedObserver(observer);
        ((ObservableSource) this.target).subscribe(observerAdapter);
    }
}
