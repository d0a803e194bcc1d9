package app.core;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.EmptyComponent;

public final class SourceObservable<T> extends BaseTargetWrapper {
    @Override
    public final void subscribeActual(Observer3<? super T> observer3) {
        FlowableSource flowablesource = (FlowableSource) this.target;
        ForwardingObserver forwardingObserver = new ForwardingObserver<>();
        forwardingObserver.downstream = observer3;
        flowablesource.subscribe(forwardingObserver);
    }

    public SourceObservable(Object flowablesource) {
        super(flowablesource);
    }

    public static final class ForwardingObserver<T> implements Observer3<T>, Disposable2 {
        public Observer3<? super T> downstream;
        public Disposable2 upstream;

        @Override
        public final void dispose() {
            Disposable2 d = this.upstream;
            EmptyComponent instance = EmptyComponent.INSTANCE;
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
            Observer3<? super T> observer3 = this.downstream;
            EmptyComponent instance = EmptyComponent.INSTANCE;
            this.upstream = instance;
            this.downstream = instance;
            observer3.onComplete();
        }

        @Override
        public final void onError(Throwable th) {
            Observer3<? super T> observer3 = this.downstream;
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
        public final void onSubscribe(Disposable2 disposable2) {
            if (DisposableHelper.validate(this.upstream, disposable2)) {
                this.upstream = disposable2;
                this.downstream.onSubscribe(this);
            }
        }
    }
}
