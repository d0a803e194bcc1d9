/*
 * Adapts an ObservableSource into an Observable by handing each subscribing observer straight to the
 * source.
 */
package app.core;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

public final class WrappedObservable<T> extends Observable<T> {
    public final ObservableSource<T> source;

    public WrappedObservable(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        this.source.subscribe(observer);
    }
}
