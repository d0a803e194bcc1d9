/*
 * Applies a mapper to the single success value of an upstream SingleSource. Subscribing wraps the
 * downstream observer in MappingSingleObserver and subscribes that to the source. Subscription and
 * errors pass straight through, and only onSuccess is transformed.
 */
package app.core;

import io.reactivex.functions.Function;

import io.reactivex.Single;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;

import io.reactivex.SingleSource;

public final class MappingSingle<T, R> extends Single<R> {

    public final Function<? super T, ? extends R> mapper;
    public final SingleSource source;

    public MappingSingle(SingleSource source, Function mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public final void subscribeActual(SingleObserver<? super R> observer) {
        MappingSingleObserver<T, R> mapping = new MappingSingleObserver<>(observer, mapper);
        source.subscribe(mapping);
    }

    public static final class MappingSingleObserver<T, R> implements SingleObserver<T> {

        public final Function<? super T, ? extends R> mapper;
        public final SingleObserver<? super R> downstream;

        public MappingSingleObserver(SingleObserver<? super R> downstream, Function<? super T, ? extends R> mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public final void onError(Throwable error) {
            downstream.onError(error);
        }

        @Override
        public final void onSubscribe(Disposable d) {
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
                Exceptions.throwIfFatal(error);
                onError(error);
                return;
            }

            downstream.onSuccess((R) v);
        }
    }
}
