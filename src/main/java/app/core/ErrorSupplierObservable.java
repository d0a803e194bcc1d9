/*
 * An Observable that fails each subscriber at once with an error built by the supplier, calling
 * the supplier anew for every subscription.
 */
package app.core;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;

public final class ErrorSupplierObservable<T> extends io.reactivex.Observable<T> {
    public final Callable<? extends Throwable> errorSupplier;

    public ErrorSupplierObservable(Callable<? extends Throwable> errorSupplier) {
        this.errorSupplier = errorSupplier;
    }

    @Override
    public final void subscribeActual(Observer3<? super T> observer) {
        Throwable error;

        // Whatever the supplier throws, or the null check raises, replaces the intended error;
        // throwIfFatal gets a chance to rethrow it first.
        try {
            error = errorSupplier.call();
            RequestBodyKt.requireNonNull(error,
                    "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources.");
        } catch (Throwable e) {
            error = e;
            io.reactivex.exceptions.Exceptions.throwIfFatal(error);
        }
        // The observer receives an empty disposable through onSubscribe, then the error, and
        // nothing else.
        EmptyDisposable.error(error, observer);
    }
}
