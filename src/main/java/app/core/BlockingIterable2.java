/*
 * Iterable that subscribes to the source on each iterator() call and exposes only the latest
 * signal, seeded with initialValue. The subscriber keeps every signal in one volatile field and
 * overwrites the one before. NotificationLite encodes completion and errors in that field. The
 * iterator reads the field without waiting, so next can repeat a value or skip some.
 */
package app.core;

import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.NotificationLite;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class BlockingIterable2<T> implements Iterable<T> {
    public final io.reactivex.Observable source;
    public final T initialValue;

    public static final class LatestValueSubscriber<T> extends ObserverBase<T> {
        /**
         * Holds a plain value, the COMPLETE marker or an encoded error; each signal replaces the
         * previous one.
         */
        public volatile Object latestValue;

        public final void onComplete() {
            this.latestValue = NotificationLite.COMPLETE;
        }

        public final void onError(Throwable e) {
            this.latestValue = NotificationLite.error(e);
        }

        public final void onNext(T value) {
            this.latestValue = value;
        }

        public final class LatestIterator implements Iterator<T> {
            public Object nextValue;

            public final boolean hasNext() {
                // Takes a snapshot so that next returns exactly what hasNext saw; a stored error
                // counts as a next element, so next can rethrow it.
                this.nextValue = LatestValueSubscriber.this.latestValue;
                return NotificationLite.COMPLETE != this.nextValue;
            }

            public final void remove() {
                throw new UnsupportedOperationException("Read only iterator");
            }

            public final T next() {
                try {
                    // A null snapshot means hasNext wasn't called since the last next, so the
                    // current signal is read here instead.
                    if (this.nextValue == null) {
                        this.nextValue = LatestValueSubscriber.this.latestValue;
                    }
                    if (NotificationLite.COMPLETE != this.nextValue) {
                        if (NotificationLite.isError(this.nextValue)) {
                            throw ExceptionHelper.wrapOrThrow(NotificationLite.getError(this.nextValue));
                        }
                        return (T) this.nextValue;
                    }
                    throw new NoSuchElementException();
                } finally {
                    // Clearing after every call makes the following hasNext or next read a fresh
                    // signal.
                    this.nextValue = null;
                }
            }
        }
    }

    public BlockingIterable2(io.reactivex.Observable source, Object initialValue) {
        this.source = source;
        this.initialValue = (T) initialValue;
    }

    public final Iterator<T> iterator() {
        LatestValueSubscriber<T> o = new LatestValueSubscriber<>();
        // Seeding before subscribing makes the first next return initialValue if the source has
        // not emitted yet.
        o.latestValue = this.initialValue;
        this.source.subscribe(o);
        return o.new LatestIterator();
    }
}
