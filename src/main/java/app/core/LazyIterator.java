/*
 * Defers iterable.iterator() until the first hasNext, next or remove, then forwards every call to
 * that single iterator, so the iterable is asked for one iterator at most.
 */
package app.core;

import java.util.Iterator;

public final class LazyIterator<T> implements Iterator<T> {
    /**
     * Null until first use; every method creates it on demand, so calls may come in any order.
     */
    public Iterator<? extends T> iterator;
    public final Iterable<? extends T> iterable;

    public LazyIterator(Iterable<? extends T> iterable) {
        this.iterable = iterable;
    }

    @Override
    public final boolean hasNext() {
        if (this.iterator == null) {
            this.iterator = this.iterable.iterator();
        }

        return this.iterator.hasNext();
    }

    @Override
    public final T next() {
        if (this.iterator == null) {
            this.iterator = this.iterable.iterator();
        }

        return this.iterator.next();
    }

    @Override
    public final void remove() {
        if (this.iterator == null) {
            this.iterator = this.iterable.iterator();
        }

        this.iterator.remove();
    }
}
