/*
 * Emits a single Boolean telling whether any upstream item satisfies the predicate. Each
 * subscription wraps the downstream observer in an AnyMatchObserver, which tests items as they
 * arrive. On the first match it answers true and stops upstream; it answers false only when
 * upstream completes with no match. The done flag keeps it to one answer.
 */
package app.core;

import io.reactivex.ObservableSource;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.internal.disposables.DisposableHelper;

public final class ObservableAnyMatch<T> extends BaseTargetWrapper<T, Boolean> {

    public final ThrowingPredicate<? super T> predicate;

    public ObservableAnyMatch(Observable source, ThrowingPredicate predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public final void subscribeActual(Observer<? super Boolean> observer) {
        ((ObservableSource) target).subscribe(new AnyMatchObserver<T>(observer, predicate));
    }

    public static final class AnyMatchObserver<T> implements Observer<T>, Disposable {

        public final Observer<? super Boolean> downstream;

        public final ThrowingPredicate<? super T> predicate;

        public Disposable upstream;

        public boolean done;

        public AnyMatchObserver(Observer<? super Boolean> actual, ThrowingPredicate<? super T> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Disposable s) {
            // A second onSubscribe is rejected by validate, so upstream is assigned only once.
            if (DisposableHelper.validate(this.upstream, s)) {
                this.upstream = s;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            boolean b;

            try {
                b = predicate.test(t);
            } catch (Throwable ex) {
                // A predicate failure cancels the source and is sent downstream as the error
                // instead of a result.
                Exceptions.throwIfFatal(ex);
                upstream.dispose();
                onError(ex);
                return;
            }

            // Example: for items 1, 3 and 4 with an even-number test, 1 and 3 emit nothing, while
            // 4 emits true and then completes.
            if (b) {
                done = true;
                upstream.dispose();
                downstream.onNext(true);
                downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable t) {
            // Once an answer or error has gone out, a late error goes to RxJavaPlugins rather
            // than downstream.
            if (done) {
                RxJavaPlugins.onError(t);
                return;
            }
            done = true;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            downstream.onNext(false);
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
