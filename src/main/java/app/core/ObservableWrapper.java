/*
 * Turns an Observable into a completion-only source. subscribeActual wraps the downstream
 * CompletableObserver in a SubscriberAdapter and subscribes that adapter to source. The adapter
 * drops every item and forwards onSubscribe, onComplete and onError. It is also the Disposable
 * that downstream receives, delegating to the upstream handle it stores in onSubscribe.
 */
package app.core;

import io.reactivex.Completable;

import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class ObservableWrapper<T> extends Completable implements Provider2<T> {
    public final Observable source;

    public ObservableWrapper(Observable source) {
        this.source = source;
    }

@Override
    public final Observable<T> getSource() {
        // Each call builds a new ObservableSourceWrapper around the same source.
        return new ObservableSourceWrapper<>(this.source);
    }

    @Override
    public final void subscribeActual(CompletableObserver downstream) {
        SubscriberAdapter<T> adapter = new SubscriberAdapter<>(downstream);
        this.source.subscribe(adapter);
    }

public static final class SubscriberAdapter<T> implements Observer<T>, Disposable {
        public final CompletableObserver downstream;
        /**
         * Null until onSubscribe runs, so dispose and isDisposed need that call first.
         */
        public Disposable upstream;

        public SubscriberAdapter(CompletableObserver downstream) {
            this.downstream = downstream;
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
        public final void onError(Throwable t) {
            this.downstream.onError(t);
        }

        /**
         * Items are discarded; only the terminal signals reach downstream.
         */
        @Override
        public final void onNext(T t) {
        }

@Override
        public final void onSubscribe(Disposable d) {
            this.upstream = d;
            this.downstream.onSubscribe(this);
        }
    }
}
