/*
 * Wraps a source so that, for each subscriber, items are dropped while the predicate holds and
 * everything from the first item that fails it onward is passed through. subscribeActual
 * subscribes a FilterSubscriber to the source. That subscriber forwards completion and errors
 * unchanged and hands itself downstream as the disposable.
 */
package app.core;

import io.reactivex.internal.disposables.DisposableHelper;

public final class FilterObserver<T> extends UpstreamObservable {
    public final Predicate<? super T> predicate;

    public FilterObserver(io.reactivex.Observable source, Predicate predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public final void subscribeActual(Observer2<? super T> observer){
        ((FilterSource)this.source).subscribe(new FilterSubscriber<>(observer, this.predicate));
    }

    public static final class FilterSubscriber<T> implements Observer2<T>, Disposable {
        public final Observer2<? super T> downstream;
        public final Predicate<? super T> predicate;
        public Disposable upstream;
        /**
         * Turns true at the first value the predicate rejects and stays true; after that, the
         * predicate is no longer called.
         */
        public boolean done;

        public FilterSubscriber(Observer2<? super T> downstream, Predicate<? super T> predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        @Override
        public final void dispose() {
            this.upstream.dispose();
        }

        @Override
        public final boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public final void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public final void onError(Throwable e) {
            this.downstream.onError(e);
        }

        // 跳过满足条件的元素，第一个不满足条件的元素出现后全部放行
        @Override
        public final void onNext(T value) {
            if (this.done) {
                this.downstream.onNext(value);
            } else {
                boolean b;
                try {
                    // A throwing predicate ends the stream. Fatal errors are rethrown, others
                    // cancel the upstream and go downstream as onError, and the value is not
                    // delivered.
                    b = this.predicate.test(value);
                } catch (Throwable t) {
                    io.reactivex.exceptions.Exceptions.throwIfFatal(t);
                    this.upstream.dispose();
                    this.downstream.onError(t);
                    return;
                }
                // Example with predicate x < 3 on 1, 2, 5, 1: 1 and 2 are dropped, 5 sets done and
                // is emitted, and the final 1 then passes without a test.
                if (!b) {
                    this.done = true;
                    this.downstream.onNext(value);
                }
            }
        }

        @Override
        public final void onSubscribe(Disposable s) {
            // validate accepts only the first subscription; a second one is disposed and not
            // forwarded.
            if (DisposableHelper.validate(this.upstream, s)) {
                this.upstream = s;
                this.downstream.onSubscribe(this);
            }
        }
    }

}
