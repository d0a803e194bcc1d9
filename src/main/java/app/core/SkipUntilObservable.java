/*
 * Delays subscribing to the source until another observable signals. The downstream first receives
 * sd, and then other is subscribed. The first onNext or onComplete from other sets done and
 * subscribes a SourceObserver, which forwards every source signal unchanged. An error from other
 * before that point goes downstream, and the source is never subscribed. Both subscriptions pass
 * their Disposable into the same SequentialDisposable that the downstream holds.
 */
package app.core;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.SequentialDisposable;

public final class SkipUntilObservable<T, U> extends Observable<T> {
    public final ObservableSource<U> other;
    public final Observable<T> source;

    public SkipUntilObservable(Observable<T> observable2, ObservableSource<U> flowableSource) {
        this.source = observable2;
        this.other = flowableSource;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        SequentialDisposable sequentialDisposable = new SequentialDisposable();
        observer.onSubscribe(sequentialDisposable);
        SkipUntilObserver skipUntilObserver = new SkipUntilObserver(sequentialDisposable, observer);
        this.other.subscribe(skipUntilObserver);
    }

    public final class SkipUntilObserver implements Observer<U> {
        public boolean done;
        public final Observer<? super T> downstream;
        public final SequentialDisposable sd;

        public SkipUntilObserver(SequentialDisposable sequentialDisposable, Observer<? super T> observer) {
            this.sd = sequentialDisposable;
            this.downstream = observer;
        }

        /**
         * Any item from other counts as the trigger, the same as completion. A second item finds
         * done already set and has no effect.
         */
        @Override
        public final void onNext(U u2) {
            onComplete();
        }

        @Override
        public final void onError(Throwable th) {
            // Once done is set, the downstream belongs to the source, so a late error from other
            // goes to RxJavaPlugins and is not delivered downstream a second time.
            if (this.done) {
                RxJavaPlugins.onError(th);
                return;
            }
            this.done = true;
            this.downstream.onError(th);
        }

        @Override
        public final void onComplete() {
            if (!this.done) {
                this.done = true;
                SkipUntilObservable.this.source.subscribe(new SourceObserver());
            }
        }

        @Override
        public final void onSubscribe(Disposable disposable2) {
            DisposableHelper.set(this.sd, disposable2);
        }

        public final class SourceObserver implements Observer<T> {
            @Override
            public final void onNext(T t) {
                SkipUntilObserver.this.downstream.onNext(t);
            }

            @Override
            public final void onError(Throwable th) {
                SkipUntilObserver.this.downstream.onError(th);
            }

            @Override
            public final void onComplete() {
                SkipUntilObserver.this.downstream.onComplete();
            }

            @Override
            public final void onSubscribe(Disposable disposable2) {
                DisposableHelper.set(SkipUntilObserver.this.sd, disposable2);
            }
        }
    }
}
