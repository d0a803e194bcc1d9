/*
 * Wraps a source and forwards every item downstream unchanged, calling predicate on each item as a
 * side effect, so nothing is dropped. An exception from predicate in onNext is passed to fail.
 */
package app.core;

import io.reactivex.functions.Consumer;

public final class FilterObservable<T> extends BaseTargetWrapper {
    public final Consumer<? super T> predicate;

    public FilterObservable(io.reactivex.Observable target, Consumer predicate) {
        super(target);
        this.predicate = predicate;
    }

    @Override
    public final void subscribeActual(Observer3<? super T> observer) {
        ((FlowableSource) this.target).subscribe(new FilterObserver<>(observer, this.predicate));
    }

    public static final class FilterObserver<T> extends BaseMapSubscriber<T, T> {
        public final Consumer<? super T> filterConsumer;

        public FilterObserver(Observer3<? super T> actual, Consumer<? super T> filterConsumer) {
            super(actual);
            this.filterConsumer = filterConsumer;
        }

        @Override
        public final void onNext(T t) {
            this.downstream.onNext(t);
            // When sourceMode is 0 the consumer runs here, after delivery; in other modes it runs
            // in poll instead, so each item reaches it once.
            if (this.sourceMode == 0) {
                try {
                    this.filterConsumer.accept(t);
                } catch (Throwable th) {
                    fail(th);
                }
            }
        }

        @Override
        public final T poll() throws Exception {
            T poll = this.queue.poll();
            if (poll != null) {
                // A null poll means there is no item, so the consumer is skipped; exceptions from
                // the consumer propagate out of poll to the caller.
                this.filterConsumer.accept(poll);
            }
            return poll;
        }
    }
}
