/*
 * Wraps an upstream source and passes every item downstream until one satisfies the predicate; it
 * then disposes the upstream and completes, and the matching item itself is still delivered.
 * subscribeActual subscribes a FilterObserver that sits between the upstream and the caller's
 * observer. The done flag stops later items, errors and completions from reaching the downstream
 * once it has terminated.
 */
package app.core;

import io.reactivex.functions.Predicate;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;

import io.reactivex.internal.disposables.DisposableHelper;

public final class ObservableFilter<T> extends BaseTargetWrapper<T, T> {

    public ObservableFilter(
            Observable<T> requestBodyFlow,
            Predicate<? super T> target) {
        super(requestBodyFlow);

        this.predicate = target;
    }

    public final Predicate<? super T> predicate;

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        // The cast throws ClassCastException if the wrapped target is not an ObservableSource.
        ObservableSource flowable = (ObservableSource) this.target;
        Predicate<? super T> predicate = this.predicate;
        flowable.subscribe(new FilterObserver<>(observer, predicate));
    }

    public static final class FilterObserver<T>
            implements Observer<T>, Disposable {

        public Disposable upstream;

        public final Observer<? super T> downstream;

        public final Predicate<? super T> predicate;

        public boolean done;

        public FilterObserver(
                Observer<? super T> downstream,
                Predicate<? super T> predicate
        ) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate accepts only the first disposable, so upstream is set once and the
            // downstream sees a single onSubscribe.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            Observer<? super T> observer =
                    this.downstream;

            // The item is emitted before the test, so the item that stops the stream also reaches
            // the observer.
            observer.onNext(t);

            boolean stop;
            try {
                stop = predicate.test(t);
            } catch (Throwable error) {
                // A throwing predicate cancels the upstream and becomes onError. Fatal errors are
                // rethrown first.
                Exceptions.throwIfFatal(error);
                upstream.dispose();
                onError(error);
                return;
            }

            if (!stop) {
                return;
            }

            done = true;
            upstream.dispose();
            observer.onComplete();
        }

        @Override
        public void onError(Throwable t) {
            if (!done) {
                done = true;
                downstream.onError(t);
                return;
            }

            // An error arriving after termination goes to the global RxErrors handler instead of
            // the downstream.
            RxErrors.onError(t);
        }

        @Override
        public void onComplete() {
            if (!done) {
                done = true;
                downstream.onComplete();
            }
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }

}
