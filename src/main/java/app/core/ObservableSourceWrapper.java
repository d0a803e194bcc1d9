/*
 * Subscribes to the wrapped ObservableSource through an observer that forwards subscription, error
 * and completion downstream but discards every element. The downstream observer therefore learns
 * only whether the source finished or failed.
 */
package app.core;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class ObservableSourceWrapper<T> extends BaseTargetWrapper<ObservableSource<T>, T> {

    /**
     * Serves as both the upstream observer and the disposable handed downstream, so disposal from
     * below reaches the upstream subscription.
     */
    final static class ForwardingObserver<T> implements Observer<T>, Disposable {
        final Observer<? super T> downstream;

        Disposable upstream;

        ForwardingObserver(Observer<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable throwable) {
            downstream.onError(throwable);
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onNext(T value) {
            // elements are dropped; only terminal events are forwarded
        }

        @Override
        public void onSubscribe(Disposable d) {
            // upstream must be stored before this object is passed downstream, because dispose and
            // isDisposed delegate to it and would fail on a null field.
            this.upstream = d;
            downstream.onSubscribe(this);
        }

    }

    public ObservableSourceWrapper(Object target) {
        super(target);
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        ((ObservableSource<T>) target).subscribe(new ForwardingObserver<T>(observer));
    }

}
