/*
 * Counts the items a source emits and, when the source completes, sends that count downstream as a
 * single Long and then completes. subscribeActual wraps the downstream observer in CountObserver.
 * CountObserver increments a counter in onNext and passes errors through unchanged. It sends
 * disposal to the upstream handle it stored in onSubscribe.
 */
package app.core;

import io.reactivex.internal.disposables.DisposableHelper;

public final class CountObservable<T> extends BaseTargetWrapper {
    @Override
    public final void subscribeActual(Observer3<? super Long> observer) {
        ((FlowableSource) target).subscribe(new CountObserver(observer));
    }

    public CountObservable(Object target) {
        super(target);
    }

    public static final class CountObserver implements Observer3<Object>, Disposable2 {
        public Disposable2 upstream;
        /**
         * Starts at zero, so an empty source completes with a count of 0.
         */
        public long count;
        public final Observer3<? super Long> downstream;

        public CountObserver(Observer3<? super Long> downstream) {
            this.downstream = downstream;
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
            Long l = count;
            Observer3<? super Long> observer = this.downstream;
            observer.onNext(l);
            observer.onComplete();
        }

        @Override
        public final void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public final void onNext(Object t) {
            ++count;
        }

        @Override
        public final void onSubscribe(Disposable2 d) {
            // validate refuses a second upstream, so upstream is set once and downstream receives
            // onSubscribe only once.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }
    }
}
