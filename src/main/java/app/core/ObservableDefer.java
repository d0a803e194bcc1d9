/*
 * Creates the real source only when someone subscribes, calling the supplier again for every
 * subscription. If the supplier throws or returns null, fatal errors are rethrown and others reach
 * the observer as onSubscribe followed by onError.
 */
package app.core;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;

public final class ObservableDefer<T> extends Observable2<T> {
    public final Callable<? extends FlowableSource<? extends T>> supplier;

    public ObservableDefer(Callable<? extends FlowableSource<? extends T>> callable) {
        this.supplier = callable;
    }

    @Override
    public final void subscribeActual(Observer3<? super T> observer3) {
        FlowableSource<? extends T> flowableSourceCall;
        try {
            flowableSourceCall = this.supplier.call();
            ArgumentChecks.requireNonNull(flowableSourceCall, "null ObservableSource supplied");
        } catch (Throwable th) {
            ErrorHandler.throwIfFatal(th);
            EmptyDisposable.error(th, observer3);
            return;
        }
        // Kept outside the try, so errors raised while subscribing to the real source are not
        // turned into an onError here.
        flowableSourceCall.subscribe(observer3);
    }
}
