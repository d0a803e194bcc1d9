/*
 * Iterates lazily over values made by the BiFunction source: each iterator() call creates its own
 * ObjectIterator, whose next step is a coroutine built from that source.
 */
package app.core;

import java.util.Iterator;

public final class ObjectIterable implements ItemIterable<Object> {
    public final BiFunction source;

    public ObjectIterable(BiFunction source) {
        this.source = source;
    }

    @Override
    public final Iterator<Object> iterator() {
        ObjectIterator iterator = new ObjectIterator<>();
        iterator.nextStep = CoroutineHelper.createCoroutine(iterator, iterator, this.source);
        return iterator;
    }
}
