/*
 * Creates the real source only when someone subscribes, calling the supplier again for every
 * subscription. If the supplier throws or returns null, fatal errors are rethrown and others reach
 * the observer as onSubscribe followed by onError.
 */
package app.core;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.exceptions.Exceptions;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;

public final class ObservableDefer<T> extends Observable<T> {
    public final Callable<? extends ObservableSource<? extends T>> supplier;

    public ObservableDefer(Callable<? extends ObservableSource<? extends T>> callable) {
        this.supplier = callable;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer3) {
        ObservableSource<? extends T> flowableSourceCall;
        try {
            flowableSourceCall = this.supplier.call();
            ArgumentChecks.requireNonNull(flowableSourceCall, "null ObservableSource supplied");
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            EmptyDisposable.error(th, observer3);
            return;
        }
        // Kept outside the try, so errors raised while subscribing to the real source are not
        // turned into an onError here.
        flowableSourceCall.subscribe(observer3);
    }
}
