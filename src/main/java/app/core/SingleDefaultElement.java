/*
 * Turns an observable into a single-result source. It emits the source's only element, or the
 * default value when the source completes empty. It fails when more than one element arrives, or
 * when there is no element and no default. subscribeActual wraps each downstream observer in a new
 * SingleDefaultObserver and subscribes it upstream. That observer holds at most one value and uses
 * done so that everything after the first terminal outcome is ignored.
 */
package app.core;

import io.reactivex.Single;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.SingleSource;

import java.util.NoSuchElementException;

public final class SingleDefaultElement<T> extends Single<T> {
    public final Observable source;
    public final T defaultValue;

    public SingleDefaultElement(Observable observable2, Object obj) {
        this.source = observable2;
        this.defaultValue = (T) obj;
    }

    @Override
    public final void subscribeActual(SingleObserver<? super T> singleObserver2) {
        // A new observer per subscription keeps value and done separate for each subscriber.
        SingleDefaultObserver singleDefaultObserver = new SingleDefaultObserver(singleObserver2, this.defaultValue);
        this.source.subscribe(singleDefaultObserver);
    }

    public static final class SingleDefaultObserver<T> implements Observer<T>, Disposable {
        public Disposable upstream;
        public final SingleObserver<? super T> downstream;
        public boolean done;
        public final T defaultValue;
        public T value;

        public SingleDefaultObserver(SingleObserver<? super T> singleObserver2, T defaultValue) {
            this.downstream = singleObserver2;
            this.defaultValue = defaultValue;
        }

        @Override
        public final void dispose() {
            // Disposing forwards to the upstream disposable that onSubscribe stored.
            this.upstream.dispose();
        }

        @Override
        public final boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public final void onComplete() {
            if (!this.done) {
                this.done = true;
                // The value is cleared before emitting. A missing value falls back to the default:
                // an empty source with a default of 0 emits 0, and with a null default it emits
                // NoSuchElementException.
                Object result = this.value;
                this.value = null;
                SingleObserver<? super T> singleObserver2 = this.downstream;
                if (result == null) {
                    result = this.defaultValue;
                }

                if (result != null) {
                    singleObserver2.onSuccess((T) result);
                } else {
                    singleObserver2.onError(new NoSuchElementException());
                }

            }
        }

        @Override
        public final void onError(Throwable e) {
            // An error arriving after a terminal event goes to RxJavaPlugins instead of
            // downstream, so downstream receives at most one terminal call.
            if (this.done) {
                RxJavaPlugins.onError(e);
            } else {
                this.done = true;
                this.downstream.onError(e);
            }

        }

        @Override
        public final void onNext(T value) {
            if (!this.done) {
                // On a second element, done is set and upstream is disposed before the error is
                // sent, so later items and the final onComplete are ignored.
                if (this.value != null) {
                    this.done = true;
                    this.upstream.dispose();
                    this.downstream.onError(new IllegalArgumentException("Sequence contains more than one element!"));
                } else {
                    this.value = value;
                }

            }
        }

        @Override
        public final void onSubscribe(Disposable disposable2) {
            // validate accepts only the first, non-null subscription. upstream is assigned before
            // downstream.onSubscribe, because downstream may call dispose immediately.
            if (DisposableHelper.validate(this.upstream, disposable2)) {
                this.upstream = disposable2;
                this.downstream.onSubscribe(this);
            }

        }
    }
}
