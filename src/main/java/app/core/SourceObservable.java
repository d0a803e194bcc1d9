/*
 * Relays an upstream ObservableSource to each subscriber through a ForwardingObserver placed
 * between them. Items pass straight through, while the upstream Disposable stays behind the
 * forwarder. On completion, error or dispose, both links are replaced by EmptyComponent, which
 * releases the references to both ends before the event is forwarded.
 */
package app.core;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.EmptyComponent;

public final class SourceObservable<T> extends BaseTargetWrapper<T, T> {
    @Override
    public final void subscribeActual(Observer<? super T> observer3) {
        // target must be an ObservableSource; each subscription gets its own forwarder.
        ObservableSource flowablesource = (ObservableSource) this.target;
        ForwardingObserver forwardingObserver = new ForwardingObserver<>();
        // downstream is set before subscribing because onSubscribe calls it right away.
        forwardingObserver.downstream = observer3;
        flowablesource.subscribe(forwardingObserver);
    }

    public SourceObservable(Object flowablesource) {
        super(flowablesource);
    }

    public static final class ForwardingObserver<T> implements Observer<T>, Disposable {
        public Observer<? super T> downstream;
        public Disposable upstream;

        @Override
        public final void dispose() {
            Disposable d = this.upstream;
            EmptyComponent instance = EmptyComponent.INSTANCE;
            // The links are cut before d.dispose, so later events reach only the empty component.
            this.upstream = instance;
            this.downstream = instance;
            d.dispose();
        }

        @Override
        public final boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public final void onComplete() {
            Observer<? super T> observer3 = this.downstream;
            EmptyComponent instance = EmptyComponent.INSTANCE;
            this.upstream = instance;
            this.downstream = instance;
            observer3.onComplete();
        }

        @Override
        public final void onError(Throwable th) {
            Observer<? super T> observer3 = this.downstream;
            EmptyComponent instance = EmptyComponent.INSTANCE;
            this.upstream = instance;
            this.downstream = instance;
            observer3.onError(th);
        }

        @Override
        public final void onNext(T t) {
            this.downstream.onNext(t);
        }

        @Override
        public final void onSubscribe(Disposable disposable2) {
            // validate rejects a second Disposable by disposing the new one and keeping the
            // current upstream, so downstream sees onSubscribe once.
            if (DisposableHelper.validate(this.upstream, disposable2)) {
                this.upstream = disposable2;
                // Downstream receives the forwarder, not the upstream Disposable, so disposal goes
                // through dispose above.
                this.downstream.onSubscribe(this);
            }
        }
    }
}
