/*
 * Adapts a StreamSource into a Stream. Each subscriber is wrapped in a ForwardingSubscriber that
 * relays every item, error and completion unchanged. The forwarder keeps the upstream Disposable
 * and hands itself downstream as the Cancellable, so a downstream cancel disposes the source
 * subscription.
 */
package app.core;

import io.reactivex.Flowable;
import io.reactivex.ObservableSource;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;


public final class ObservableFromFlowable<T> extends Flowable<T> {
    public final ObservableSource<T> source;

    public static final class ForwardingSubscriber<T> implements Observer<T>, Subscription {
        public final Subscriber observer;
        /**
         * This is assigned only in onSubscribe, so cancel must not run before that.
         */
        public Disposable upstream;

        @Override
        public final void cancel() {
            this.upstream.dispose();
        }

        @Override
        public final void request(long count) {
        }

        public ForwardingSubscriber(Subscriber observer) {
            this.observer = observer;
        }

        @Override
        public final void onComplete() {
            this.observer.onComplete();
        }

        @Override
        public final void onError(Throwable error) {
            this.observer.onError(error);
        }

        @Override
        public final void onNext(T item) {
            this.observer.onNext(item);
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            this.upstream = disposable;
            // Storing upstream before notifying downstream lets a cancel issued inside the
            // downstream onSubscribe reach the source.
            this.observer.onSubscribe(this);
        }
    }

    public ObservableFromFlowable(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    public final void subscribeActual(Subscriber observer) {
        this.source.subscribe(new ForwardingSubscriber<>(observer));
    }
}
