/*
 * Forwards every item from the wrapped source, and if that source completes without emitting
 * anything, subscribes the same observer to the other source and forwards that instead. Downstream
 * receives one SequentialDisposable up front, which holds whichever upstream is current, so one
 * dispose cancels either phase. inFirstSource is the only state, and it decides at completion
 * whether to switch or finish.
 */
package app.core;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.SequentialDisposable;

public final class ObservableConcatWith<T> extends BaseTargetWrapper<T, T> {
    public final ObservableSource<? extends T> other;

    public ObservableConcatWith(Observable source, ObservableSource other) {
        super(source);
        this.other = other;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        ConcatWithObserver concatObserver = new ConcatWithObserver(observer, this.other);
        // The disposable is handed downstream before upstream subscription, so disposing at any
        // point cancels the source then active.
        observer.onSubscribe(concatObserver.sequentialDisposable);
        ((ObservableSource)this.target).subscribe(concatObserver);
    }

    public static final class ConcatWithObserver<T> implements Observer<T> {
        public final Observer<? super T> downstream;
        public final SequentialDisposable sequentialDisposable;
        public final ObservableSource<? extends T> other;
        /**
         * Stays true until the first item or first completion; once false, the next completion
         * goes downstream.
         */
        public boolean inFirstSource;

        public ConcatWithObserver(Observer<? super T> downstream, ObservableSource<? extends T> other) {
            this.downstream = downstream;
            this.other = other;
            this.inFirstSource = true;
            this.sequentialDisposable = new SequentialDisposable();
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            DisposableHelper.set(this.sequentialDisposable, disposable);
        }

        @Override
        public final void onNext(T value) {
            if (this.inFirstSource) {
                this.inFirstSource = false;
            }

            this.downstream.onNext(value);
        }

        @Override
        public final void onError(Throwable error) {
            // Errors from either source pass straight down and never trigger a switch.
            this.downstream.onError(error);
        }

        @Override
        public final void onComplete() {
            // the first source completed without items: continue with the other source
            if (this.inFirstSource) {
                this.inFirstSource = false;
                // Re-subscribing this observer routes the other source's subscription into the
                // same sequential disposable; example: the first source completes empty, the other
                // emits 1 and 2 and completes, and downstream sees 1, 2, complete.
                this.other.subscribe(this);
            } else {
                this.downstream.onComplete();
            }

        }
    }
}
