/*
 * For each subscriber, gets a new seed from seedSupplier, wraps the downstream observer together
 * with the accumulator and that seed in a ReduceObservable.ReduceObserver, and subscribes source to it.
 */
package app.core;

import io.reactivex.Single;
import io.reactivex.exceptions.Exceptions;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;


public final class ScanSeedOperator<T, R> extends Single<R> {

    public final Observable source;
    public final Callable<R> seedSupplier;
    public final ThrowingBiFunction<R, ? super T, R>  accumulator;

    public ScanSeedOperator(Observable source, Callable seedSupplier, ThrowingBiFunction accumulator) {
        this.source = source;
        this.seedSupplier = seedSupplier;
        this.accumulator = accumulator;
    }

    @Override
    public final void subscribeActual(SingleObserver<? super R> observer) {
        R seed;
        // If the supplier throws or returns null, checkFatal runs first; the observer then gets an
        // empty disposable before onError, keeping onSubscribe ahead of onError, and source is
        // never subscribed.
        try {
            seed = this.seedSupplier.call();
            ArgumentChecks.requireNonNull(seed, "The seedSupplier returned a null value");
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            observer.onSubscribe(EmptyDisposable.INSTANCE);
            observer.onError(e);
            return;
        }
        ReduceObservable.ReduceObserver reduceObserver = new ReduceObservable.ReduceObserver<>(observer, this.accumulator, seed);
        this.source.subscribe(reduceObserver);
    }
}
