/*
 * Holds back the items of a source stream until a second stream either emits an item or completes,
 * then passes through every later source item. Both upstream subscriptions live in one two-slot
 * ArrayCompositeDisposable given to the downstream, so disposing downstream cancels both.
 * SourceObserver keeps the gate, and OtherObserver opens it.
 */
package app.core;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.SerializedObserver;

import io.reactivex.internal.disposables.ArrayCompositeDisposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class ObservableSkipUntil<T, U> extends BaseTargetWrapper<T, T> {
    public final ObservableSource<U> other;

    public ObservableSkipUntil(
            Observable<T> source,
            ObservableSource<U> other) {
        super(source);
        this.other = other;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        // The downstream gets the composite before either stream is subscribed, so it can cancel
        // both from the start.
        SerializedObserver observerAdapter = new SerializedObserver(observer);
        ArrayCompositeDisposable composite = new ArrayCompositeDisposable(2);
        observerAdapter.onSubscribe(composite);
        SourceObserver sourceObserver = new SourceObserver(observerAdapter, composite);
        OtherObserver otherObserver = new OtherObserver(composite, sourceObserver, observerAdapter);
        // The other stream is subscribed first, so if it signals at once the gate is already open
        // when the source's first item arrives.
        other.subscribe(otherObserver);
        ((ObservableSource) target).subscribe(sourceObserver);
    }

    public static final class SourceObserver<T> implements Observer<T> {
        public final SerializedObserver downstream;
        public final ArrayCompositeDisposable composite;
        public Disposable upstream;
        /**
         * Volatile because OtherObserver may set it from a different thread than the one
         * delivering source items.
         */
        public volatile boolean gate;
        /**
         * Touched only on the source's thread. Once set, later items skip the volatile read of
         * gate.
         */
        public boolean passThrough;

        public SourceObserver(SerializedObserver downstream, ArrayCompositeDisposable composite) {
            this.downstream = downstream;
            this.composite = composite;
        }

        @Override
        public final void onComplete() {
            // Ending the source also cancels the other stream through the shared composite.
            composite.dispose();
            downstream.onComplete();
        }

        @Override
        public final void onError(Throwable th) {
            composite.dispose();
            downstream.onError(th);
        }

        @Override
        public final void onNext(T t) {
            // Items that arrive before the gate opens are dropped for good, not buffered. The
            // first item after the gate opens sets passThrough.
            if (passThrough) {
                downstream.onNext(t);
            } else if (gate) {
                passThrough = true;
                downstream.onNext(t);
            }
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                // Slot 0 of the composite holds the source subscription.
                composite.setResource(0, disposable);
            }
        }
    }

    public final class OtherObserver implements Observer<U> {
        public final ArrayCompositeDisposable composite;
        public final SourceObserver<T> sourceObserver;
        public final SerializedObserver<T> downstream;
        public Disposable upstream;

        public OtherObserver(
                ArrayCompositeDisposable composite,
                SourceObserver<T> sourceObserver,
                SerializedObserver<T> downstream) {
            this.composite = composite;
            this.sourceObserver = sourceObserver;
            this.downstream = downstream;
        }

        @Override
        public final void onComplete() {
            // Completion with no item still opens the gate; the composite slot does not need
            // disposing because the stream has ended.
            sourceObserver.gate = true;
        }

        @Override
        public final void onError(Throwable th) {
            // An error from the other stream ends the whole operator, cancelling the source and
            // forwarding the error.
            this.composite.dispose();
            this.downstream.onError(th);
        }

        @Override
        public final void onNext(U obj) {
            // One item is enough to open the gate, so the other subscription is cancelled at once.
            upstream.dispose();
            sourceObserver.gate = true;
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            if (DisposableHelper.validate(upstream, disposable)) {
                this.upstream = disposable;
                // Slot 1 of the composite holds the other stream's subscription.
                this.composite.setResource(1, disposable);
            }
        }
    }
}
