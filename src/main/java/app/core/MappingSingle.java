/*
 * Applies a mapper to the single success value of an upstream SingleSource. Subscribing wraps the
 * downstream observer in MappingSingleObserver and subscribes that to the source. Subscription and
 * errors pass straight through, and only onSuccess is transformed.
 */
package app.core;

import io.reactivex.SingleSource;

public final class MappingSingle<T, R> extends SingleSource<R> {

    public final Function<? super T, ? extends R> mapper;
    public final SingleSource source;

    public MappingSingle(SingleSource source, Function mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public final void subscribeActual(ResultObserver2<? super R> observer) {
        MappingSingleObserver<T, R> mapping = new MappingSingleObserver<>(observer, mapper);
        source.subscribe(mapping);
    }

    public static final class MappingSingleObserver<T, R> implements ResultObserver2<T> {

        public final Function<? super T, ? extends R> mapper;
        public final ResultObserver2<? super R> downstream;

        public MappingSingleObserver(ResultObserver2<? super R> downstream, Function<? super T, ? extends R> mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public final void onError(Throwable error) {
            downstream.onError(error);
        }

        @Override
        public final void onSubscribe(Disposable2 d) {
            downstream.onSubscribe(d);
        }

        @Override
        public final void onSuccess(T value) {
            Object v;
            try {
                v = mapper.apply(value);
                // A null mapping result is rejected here so that it reaches the same catch as a
                // thrown exception.
                ArgumentChecks.requireNonNull(v, "The mapper function returned a null value.");
            } catch (Throwable error) {
                // ErrorHandler.throwIfFatal sees the error first. If it returns, the error goes
                // downstream and onSuccess is skipped.
                ErrorHandler.throwIfFatal(error);
                onError(error);
                return;
            }

            downstream.onSuccess((R) v);
        }
    }
}
