/*
 * Folds every item of an Observable into one value, starting from a seed, and emits that value as
 * a single result when the source completes. ReduceObserver keeps the running accumulator and
 * applies the reducer to each item. It clears the accumulator once a terminal signal is sent, so a
 * null accumulator marks the fold as finished. After that, items are ignored and errors go to
 * RxJavaPlugins.
 */
package app.core;

import io.reactivex.internal.functions.ObjectHelper;

import io.reactivex.Single;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.SingleSource;

public final class ReduceObservable<T, R> extends Single<R> {

    public final Observable<T> source;
    public final R initialValue;
    public final ThrowingBiFunction<R, ? super T, R> reducer;

    public ReduceObservable(Observable source, Object initialValue, ThrowingBiFunction reducer) {
        this.source = source;
        this.initialValue = (R) initialValue;
        this.reducer = reducer;
    }

    @Override
    public final void subscribeActual(SingleObserver<? super R> resultObserver) {
        ThrowingBiFunction reducer = this.reducer;
        // A new observer per subscription gives each subscriber its own accumulator, starting at
        // the seed.
        ReduceObserver reduceObserver = new ReduceObserver(resultObserver, reducer, this.initialValue);

        this.source.subscribe(reduceObserver);
    }

    public static final class ReduceObserver<T, R> implements Observer<T>, Disposable {
        public Disposable upstream;
        public final SingleObserver<? super R> downstream;
        public R accumulator;
        public final ThrowingBiFunction<R, ? super T, R> reducerFunction;

        public ReduceObserver(SingleObserver<? super R> downstream, ThrowingBiFunction<R, ? super T, R> reducer, R accumulator) {
            this.downstream = downstream;
            this.accumulator = accumulator;
            this.reducerFunction = reducer;
        }

        @Override
        public final void dispose() {
            upstream.dispose();
        }

        @Override
        public final boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public final void onComplete() {
            R singleObj = this.accumulator;
            // With a non-null seed and no items, completion emits the seed itself.
            if (singleObj != null) {
                this.accumulator = null;
                this.downstream.onSuccess(singleObj);
            }
        }

        @Override
        public final void onError(Throwable t) {
            if (this.accumulator != null) {
                this.accumulator = null;
                this.downstream.onError(t);
                return;
            }
            // An error after the fold has finished cannot reach downstream, so it goes to the
            // global handler.
            RxJavaPlugins.onError(t);
        }

        @Override
        public final void onNext(T t) {
            R old = this.accumulator;
            if (old != null) {
                try {
                    ThrowingBiFunction<R, ? super T, R> reducer = this.reducerFunction;
                    R apply = reducer.apply(old, t);
                    // A null result becomes an exception, since a null accumulator would mark the
                    // fold as finished.
                    ObjectHelper.requireNonNull(apply, "The reducer returned a null value");
                    this.accumulator = apply;
                } catch (Throwable t2) {
                    Exceptions.throwIfFatal(t2);
                    // Upstream is disposed before the error is signalled, so no further items
                    // arrive after the failure.
                    this.upstream.dispose();
                    onError(t2);
                }
            }
        }

        @Override
        public final void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }
        }
    }
}
