/*
 * For each subscriber, gets a new seed from seedSupplier, wraps the downstream observer together
 * with the accumulator and that seed in a d93.a, and subscribes source to it.
 */
package app.core;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;

import app.core.d93;
import app.core.ph4;

public final class ScanSeedOperator<T, R> extends ph4<R> {

    public final Observable2 source;
    public final Callable<R> seedSupplier;
    public final ThrowingBiFunction<R, ? super T, R>  accumulator;

    public ScanSeedOperator(Observable2 source, Callable seedSupplier, ThrowingBiFunction accumulator) {
        this.source = source;
        this.seedSupplier = seedSupplier;
        this.accumulator = accumulator;
    }

    @Override
    public final void d(ResultObserver2<? super R> observer) {
        R seed;
        // If the supplier throws or returns null, checkFatal runs first; the observer then gets an
        // empty disposable before onError, keeping onSubscribe ahead of onError, and source is
        // never subscribed.
        try {
            seed = this.seedSupplier.call();
            ArgumentChecks.requireNonNull(seed, "The seedSupplier returned a null value");
        } catch (Throwable e) {
            ErrorHandler.checkFatal(e);
            observer.onSubscribe(EmptyDisposable.INSTANCE);
            observer.onError(e);
            return;
        }
        d93.a reduceObserver = new d93.a<>(observer, this.accumulator, seed);
        this.source.subscribe(reduceObserver);
    }
}
