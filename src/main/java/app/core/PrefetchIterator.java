/*
 * Adapts a source that must read one item ahead to the Iterator contract. Subclasses implement
 * computeNext to set nextItem and hasNextItem. The base class calls it lazily on the first hasNext
 * or next, then again after each returned item.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Abstract base class for implementations of Iterator in which one needs to prefetch an item to answer hasNext().
 * The first item is fetched on the first call to hasNext() or next().
 *
 * @param <T> the type of element prefetched and returned by the iterator
 */
public abstract class PrefetchIterator<T> implements Iterator<T> {

    public T nextItem;
    public boolean hasNextItem;
    public boolean computed;

    /**
     * Implementations must override to fetch the next element into nextItem and set hasNextItem accordingly.
     */
    public abstract void computeNext();

    @Override
    public final boolean hasNext() {
        if (!computed) {
            computeNext();
            computed = true;
        }
        return hasNextItem;
    }

    @Override
    public final T next() {
        if (!computed) {
            hasNext();
        }
        if (!hasNextItem) {
            throw new NoSuchElementException();
        }
        final T toReturn = nextItem;
        // The returned element is saved first, then the following one is fetched, so computeNext
        // always runs one step ahead of the caller.
        computeNext();
        if (!hasNextItem) {
            nextItem = null;
        }
        return toReturn;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("remove not supported");
    }

}
