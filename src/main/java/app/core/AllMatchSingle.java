/*
 * Emits true when every item of the source passes the predicate, and false at the first item that
 * fails. subscribeActual wraps the downstream in an AllMatchObserver and subscribes it to the
 * source. getSource offers the same check as an ObservableAll. The observer's done flag lets at
 * most one terminal signal reach the downstream.
 */
package app.core;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.operators.observable.ObservableAll;
import io.reactivex.Single;

public final class AllMatchSingle<T> extends Single<Boolean> implements Provider2<Boolean> {
    public final io.reactivex.Observable source;
    public final io.reactivex.functions.Predicate<? super T> predicate;

    public AllMatchSingle(io.reactivex.Observable source, io.reactivex.functions.Predicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public final io.reactivex.Observable<Boolean> getSource() {
        return new ObservableAll<>(this.source, this.predicate);
    }

    @Override
    public final void subscribeActual(io.reactivex.SingleObserver<? super Boolean> observer) {
        AllMatchObserver<T> allObserver = new AllMatchObserver<T>(observer, this.predicate);
        this.source.subscribe(allObserver);
    }

    /**
     * Expects the source to call it serially, as Rx sources do; done is a plain field with no
     * synchronization.
     */
    public static final class AllMatchObserver<T> implements io.reactivex.Observer<T>, io.reactivex.disposables.Disposable {
        public final io.reactivex.SingleObserver<? super Boolean> downstream;
        public final io.reactivex.functions.Predicate<? super T> predicate;
        public io.reactivex.disposables.Disposable upstream;
        public boolean done;

        public AllMatchObserver(io.reactivex.SingleObserver<? super Boolean> downstream, io.reactivex.functions.Predicate<? super T> predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        @Override
        public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
            // The disposable is stored and the downstream subscribed only when DisposableHelper.validate
            // returns true.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }

        }

        @Override
        public final void onNext(T value) {
            // Items arriving after a result was delivered are ignored, since the source may still
            // emit before disposal takes effect.
            if (!this.done) {
                boolean matches;
                try {
                    matches = this.predicate.test(value);
                } catch (Throwable e) {
                    io.reactivex.exceptions.Exceptions.throwIfFatal(e);
                    this.upstream.dispose();
                    this.onError(e);
                    return;
                }

                if (!matches) {
                    this.done = true;
                    this.upstream.dispose();
                    this.downstream.onSuccess(false);
                }
            }

        }

        @Override
        public final void onError(Throwable e) {
            // Once a result was delivered, a later error cannot reach the downstream, so it goes
            // to the global RxErrorHandler.
            if (this.done) {
                RxErrors.onError(e);
            } else {
                this.done = true;
                this.downstream.onError(e);
            }

        }

        @Override
        public final void onComplete() {
            // Completing with no failing item gives true, and an empty source gives true without
            // any test.
            if (!this.done) {
                this.done = true;
                this.downstream.onSuccess(true);
            }

        }

        @Override
        public final void dispose() {
            this.upstream.dispose();
        }

        @Override
        public final boolean isDisposed() {
            return this.upstream.isDisposed();
        }
    }
}
