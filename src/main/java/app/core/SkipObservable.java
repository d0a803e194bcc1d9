/*
 * Drops the first skipCount items from the upstream source and forwards the later items, errors
 * and completion unchanged. subscribeActual wraps each subscriber in its own SkipObserver, so
 * every subscription counts down separately.
 */
package app.core;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;

public final class SkipObservable<T> extends BaseTargetWrapper<T, T> {

    public final long skipCount;

    public SkipObservable(ObservableSource<T> source, long skipCount) {
        super(source);
        this.skipCount = skipCount;
    }

    @Override
    public final void subscribeActual(Observer<? super T> t) {
        ((ObservableSource<T>) target).subscribe(new SkipObserver<T>(t, skipCount));
    }

    public static final class SkipObserver<T> implements Observer<T>, Disposable {
        public final Observer<? super T> downstream;

        public Disposable upstream;

        /**
         * Counts down from skipCount, and items pass only once it is 0. For example, with
         * skipCount 2 and items a, b, c, only c is delivered.
         */
        public long remaining;

        public SkipObserver(Observer<? super T> actual, long n) {
            this.downstream = actual;
            this.remaining = n;
        }

        @Override
        public final void onSubscribe(Disposable d) {
            // validate rejects a second upstream once one is stored, so downstream.onSubscribe
            // runs at most once.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onNext(T t) {
            if (remaining != 0) {
                remaining--;
            } else {
                downstream.onNext(t);
            }
        }

        @Override
        public final void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public final void onComplete() {
            downstream.onComplete();
        }

        @Override
        public final void dispose() {
            // dispose and isDisposed delegate to the stored upstream, so they rely on onSubscribe
            // having run first.
            upstream.dispose();
        }

        @Override
        public final boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
