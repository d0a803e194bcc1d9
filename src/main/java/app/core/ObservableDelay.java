/*
 * Delays every event of an upstream source by a fixed time on a worker of the given scheduler.
 * subscribeActual picks the downstream sink, creates one worker per subscription and subscribes a
 * DelayObserver upstream. That observer reschedules onNext, onError and onComplete as tasks on the
 * worker, and the terminal tasks dispose the worker once they have run.
 */
package app.core;

import io.reactivex.ObservableSource;

import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.SerializedObserver;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.TimeUnit;

public final class ObservableDelay<T> extends BaseTargetWrapper<T, T> {
    public final long delay;
    public final TimeUnit unit;
    public final Scheduler scheduler;
    public final boolean delayError;

    public ObservableDelay(ObservableSource<T> target, long delay, TimeUnit unit, Scheduler scheduler, boolean delayError) {
        super(target);
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
        this.delayError = delayError;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        Observer<T> sink;
        // With delayError the observer is used as it is; otherwise it is wrapped in
        // SerializedObserver before being handed to DelayObserver.
        if (delayError) {
            sink = (Observer<T>) observer;
        } else {
            sink = new SerializedObserver<T>(observer);
        }

        Scheduler.Worker worker = scheduler.createWorker();
        ((ObservableSource<T>) target).subscribe(new DelayObserver<>(sink, delay, unit, worker, delayError));
    }

    public static final class DelayObserver<T> implements Observer<T>, Disposable {
        public final Observer<? super T> downstream;
        public final long delay;
        public final TimeUnit unit;
        public final Scheduler.Worker worker;
        public final boolean delayError;

        public Disposable upstream;

        public DelayObserver(Observer<? super T> actual, long delay, TimeUnit unit, Scheduler.Worker worker, boolean delayError) {
            this.downstream = actual;
            this.delay = delay;
            this.unit = unit;
            this.worker = worker;
            this.delayError = delayError;
        }

        @Override
        public final void dispose() {
            upstream.dispose();
            worker.dispose();
        }

        /**
         * Disposal is read from the worker, which both dispose and the terminal tasks dispose.
         */
        @Override
        public final boolean isDisposed() {
            return worker.isDisposed();
        }

        @Override
        public final void onSubscribe(Disposable disposable2) {
           // DisposableHelper.validate accepts only the first upstream; a second one is disposed
           // and reported. Downstream receives this observer, so cancelling reaches both the
           // upstream and the worker.
           if ( DisposableHelper.validate(this.upstream,disposable2) ){
               this.upstream = disposable2;
               downstream.onSubscribe(this);
           }
        }

        @Override
        public final void onNext(T t) {
            worker.schedule(new OnNextTask(t),delay,unit);
        }

        @Override
        public final void onError(Throwable e) {
            // Without delayError the error is scheduled with zero delay, so it can reach
            // downstream before onNext items still waiting out their delay. With delayError it
            // waits the same delay as the items.
            long delayTime = delayError ? delay:0;
            worker.schedule(new OnErrorTask(e), delayTime, unit );
        }

        @Override
        public final void onComplete() {

            // Completion always waits the full delay, the same as items.
            worker.schedule(new OnCompleteTask(), delay, unit );
        }


        public final class OnNextTask implements Runnable {
            public final T item;
            public OnNextTask(T item) {
                this.item = item;
            }
            @Override
            public final void run() {
                downstream.onNext(item);
            }
        }

        public final class OnErrorTask implements Runnable {
            public final Throwable error;
            public OnErrorTask(Throwable error) {
                this.error = error;
            }
            @Override
            public final void run() {
                try {
                    // The finally disposes the worker even if downstream throws, so the worker is
                    // released after the terminal event.
                    downstream.onError(error);
                } finally {
                    worker.dispose();
                }
            }
        }

        public final class OnCompleteTask implements Runnable {
            @Override
            public final void run() {
                try {
                    downstream.onComplete();
                } finally {
                    worker.dispose();
                }
            }
        }
    }
}
