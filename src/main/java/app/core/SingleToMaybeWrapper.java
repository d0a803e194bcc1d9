/*
 * Turns a source observable into a result of at most one element. SingleElementObserver buffers
 * the first item and reports it on completion. With no item it reports completion. A second item
 * cancels the upstream and reports an error.
 */
package app.core;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.internal.disposables.DisposableHelper;

public final class SingleToMaybeWrapper<T> extends Maybe<T> {
    public final Observable source;

    public static final class SingleElementObserver<T> implements Observer<T>, Disposable {
        public Disposable upstream;
        public T value;
        /**
         * Set on the first terminal event so that later events are ignored or sent to the global
         * handler.
         */
        public boolean done = false;
        public final MaybeObserver<? super T> downstream;

        public SingleElementObserver(MaybeObserver<? super T> observer) {
            this.downstream = observer;
        }

        @Override // app.core.Disposable
        public final void dispose() {
            this.upstream.dispose();
        }

        @Override // app.core.Disposable
        public final boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override // app.core.Observer
        public final void onComplete() {
            if (this.done) {
                return;
            }
            this.done = true;
            T t = this.value;
            // The buffered value is cleared before it is delivered so the observer keeps no
            // reference to it.
            this.value = null;
            if (t == null) {
                this.downstream.onComplete();
            } else {
                this.downstream.onSuccess(t);
            }
        }

        @Override // app.core.Observer
        public final void onError(final java.lang.Throwable th) {
            if (this.done) {
                // An error after termination cannot go downstream again, so it goes to
                // RxJavaPlugins.
                RxJavaPlugins.onError(th);
                return;
            }
            this.done = true;
            this.downstream.onError(th);
        }

        @Override // app.core.Observer
        public final void onNext(final T t) {
            if (this.done) {
                return;
            }
            T t2 = this.value;
            // A null value field means no element has arrived yet.
            if (t2 == null) {
                this.value = t;
                return;
            }
            this.done = true;
            // The upstream is disposed before the error is reported, so no further items reach
            // this observer.
            this.upstream.dispose();
            this.downstream.onError(new IllegalArgumentException("Sequence contains more than one element!"));
        }

        @Override // app.core.Observer
        public final void onSubscribe(Disposable disposable2) {
            // validate accepts only the first subscription; a repeated onSubscribe is rejected by
            // it.
            if (DisposableHelper.validate(this.upstream, disposable2)) {
                this.upstream = disposable2;
                this.downstream.onSubscribe(this);
            }
        }
    }

    public SingleToMaybeWrapper(Observable observable2) {
        this.source = observable2;
    }

    @Override // app.core.AbstractObservable2
    public final void subscribeActual(MaybeObserver<? super T> observer) {
        this.source.subscribe(new SingleElementObserver<>(observer));
    }
}
