/*
 * Applies a mapper to every value from an ObservableSource before handing it downstream.
 * subscribeActual wraps the observer in a MapSubscriber and subscribes it to the source. Values
 * arrive either pushed through onNext or, when sourceMode is non-zero, pulled through poll.
 */
package app.core;

import io.reactivex.functions.Function;
import io.reactivex.internal.observers.BasicFuseableObserver;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;

public final class MapObservable<T, U> extends BaseTargetWrapper<T, U> {
    public final Function<? super T, ? extends U> mapper;

    public MapObservable(ObservableSource<T> source, Function<? super T, ? extends U> mapper) {
        super(source);
        this.mapper = mapper;
    }

    @Override
    public final void subscribeActual(Observer<? super U> observer) {
        ((ObservableSource) target).subscribe(new MapSubscriber<>(observer, mapper));
    }

    public static final class MapSubscriber<T, U> extends BasicFuseableObserver<T, U> {
        public final Function<? super T, ? extends U> mapper;

        public MapSubscriber(Observer<? super U> actual, Function<? super T, ? extends U> mapper) {
            super(actual);
            this.mapper = mapper;
        }

        @Override
        public final void onNext(T value) {
            // Once done is set, late values are dropped without calling the mapper.
            if (done) {
                return;
            }

            // In fused mode values are pulled through poll()
            if (sourceMode != 0) {
                // The null only signals that a value is ready; the downstream then fetches the
                // mapped value by calling poll.
                downstream.onNext(null);
                return;
            }

            U v;

            try {
                v = mapper.apply(value);
                ArgumentChecks.requireNonNull(v, "The mapper function returned a null value.");
            } catch (Throwable ex) {
                // Both a thrown exception and a null result end the stream through onFailure.
                fail(ex);
                return;
            }
            downstream.onNext(v);
        }

        @Override
        public final U poll() throws Exception {
            // A null from the queue means it is empty, and null is passed back as is; mapper
            // exceptions here propagate to the poll caller.
            T t = qd.poll();
            if (t != null) {
                U v = mapper.apply(t);
                ArgumentChecks.requireNonNull(v, "The mapper function returned a null value.");
                return v;
            }
            return null;
        }

        @Override
        public final int requestFusion(int mode) {
            return transitiveBoundaryFusion(mode);
        }
    }
}
