/*
 * Adapts a GenericMarker2 source to an Observer3 downstream. Each subscription wraps the observer
 * in a DisposableSubscriber, which receives the source's signals and forwards them unchanged. The
 * same wrapper is the handle the downstream uses to cancel the upstream.
 */
package app.core;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

public final class SubscriberAdapter<T> extends Observable2<T> {

    public final GenericMarker2<? extends T> source;

    public SubscriberAdapter(GenericMarker2<? extends T> genericMarker2) {
        this.source = genericMarker2;
    }

    @Override
    public final void subscribeActual(Observer3<? super T> observer) {
        DisposableSubscriber disposableSubscriber = new DisposableSubscriber<>(observer);
        ((Observable3) this.source).subscribe(disposableSubscriber);
    }

    public static final class DisposableSubscriber<T> implements Observer4<T>, Disposable2 {

        public Cancellable upstream;
        public final Observer3<? super T> downstream;

        public DisposableSubscriber(Observer3<? super T> observer3) {
            this.downstream = observer3;
        }

        @Override
        public final void onSubscribe(Cancellable cancellable) {
            // Only the first upstream is kept, as decided by SubscriptionHelper.validate.
            if (SubscriptionHelper.validate(this.upstream, cancellable)) {
                this.upstream = cancellable;
                // The downstream receives this wrapper before seekTo is called with Long.MAX_VALUE
                // on the upstream.
                this.downstream.onSubscribe(this);
                cancellable.seekTo(Long.MAX_VALUE);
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
