/*
 * Adapts a Publisher source to an Observer downstream. Each subscription wraps the observer
 * in a DisposableSubscriber, which receives the source's signals and forwards them unchanged. The
 * same wrapper is the handle the downstream uses to cancel the upstream.
 */
package app.core;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

public final class SubscriberAdapter<T> extends Observable<T> {

    public final Publisher<? extends T> source;

    public SubscriberAdapter(Publisher<? extends T> genericMarker2) {
        this.source = genericMarker2;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        DisposableSubscriber disposableSubscriber = new DisposableSubscriber<>(observer);
        this.source.subscribe(disposableSubscriber);
    }

    public static final class DisposableSubscriber<T> implements Subscriber<T>, Disposable {

        public Subscription upstream;
        public final Observer<? super T> downstream;

        public DisposableSubscriber(Observer<? super T> observer3) {
            this.downstream = observer3;
        }

        @Override
        public final void onSubscribe(Subscription cancellable) {
            // Only the first upstream is kept, as decided by SubscriptionHelper.validate.
            if (SubscriptionHelper.validate(this.upstream, cancellable)) {
                this.upstream = cancellable;
                // The downstream receives this wrapper before request is called with Long.MAX_VALUE
                // on the upstream.
                this.downstream.onSubscribe(this);
                cancellable.request(Long.MAX_VALUE);
            }
        }

        @Override
        public final void dispose() {
            this.upstream.cancel();
            // isDisposed checks for the CANCELLED sentinel stored here.
            this.upstream = SubscriptionHelper.CANCELLED;
        }

        @Override
        public final boolean isDisposed() {
            return this.upstream == SubscriptionHelper.CANCELLED;
        }

        @Override
        public final void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public final void onError(Throwable th) {
            this.downstream.onError(th);
        }

        @Override
        public final void onNext(T t) {
            this.downstream.onNext(t);
        }
    }
}
