/*
 * Passes through at most limit items from the wrapped source, then completes downstream and
 * disposes the upstream. subscribeActual wraps each observer in its own TakeObserver, so each
 * subscriber gets a separate countdown. The done flag gates every signal. After completion or an
 * error, later items are dropped and a later error goes to RxJavaPlugins instead.
 */
package app.core;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class ObservableTake<T> extends BaseTargetWrapper<T, T> {
    public final long limit;

    public ObservableTake(ObservableSource<T> source, long limit) {
        super(source);
        this.limit = limit;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        ((ObservableSource) target).subscribe(new TakeObserver<T>(observer, limit));
    }

    public static final class TakeObserver<T> implements Observer<T>, Disposable {

        public final Observer<? super T> downstream;
        public long remaining;
        public Disposable upstream;
        public boolean done;

        public TakeObserver(Observer<? super T> downstream, long remaining) {
            this.downstream = downstream;
            this.remaining = remaining;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // d is stored only when DisposableHelper.j accepts it. With a limit of 0, d is
            // disposed at once, done is set, and the downstream is passed to EmptyDisposable.a
            // instead of receiving onSubscribe.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                long remaining = this.remaining;
                Observer<? super T> downstream = this.downstream;
                if (remaining == 0) {
                    done = true;
                    d.dispose();
                    EmptyDisposable.complete(downstream);
                } else {
                    downstream.onSubscribe(this);
                }
            }
        }

        @Override
        public void onNext(T value) {
            if (!done) {
                // Post-decrement, so remaining holds the count before this item. Example with
                // limit 2: the first item sees 2 and is forwarded. The second sees 1, is
                // forwarded, and then completes the stream. A third is blocked by done.
                long remaining = this.remaining--;
                if (remaining > 0) {
                    boolean stop = remaining == 1;

                    downstream.onNext(value);

                    if (stop) {
                        // Completing here also disposes the upstream, so the source stops
                        // producing once the limit is reached.
                        onComplete();
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // A stream that has already terminated cannot signal downstream again, so a late error
            // goes to the global handler.
            if (done) {
                RxJavaPlugins.onError(e);
            } else {
                done = true;
                upstream.dispose();
                downstream.onError(e);
            }
        }

        @Override
        public void onComplete() {
            if (!done) {
                done = true;
                upstream.dispose();
                downstream.onComplete();
            }
        }

        @Override
        public void dispose() {
            // Relies on onSubscribe having stored upstream; before that, upstream is null and this
            // call throws.
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
