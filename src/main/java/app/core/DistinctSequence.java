/*
 * Iterator that passes through only the first occurrence of each element.
 */
package app.core;

import java.util.HashSet;
import java.util.Iterator;

public final class DistinctSequence<T> extends PrefetchIterator<T> {
    public final HashSet seen;
    public final Iterator<? extends T> source;

    public DistinctSequence(Iterator<? extends T> iterator) {
        super();
        this.source = iterator;
        this.seen = new HashSet();
    }

    @Override
    public final void computeNext() {
        Object next;
        do {
            Iterator<? extends T> iterator = this.source;
            // When the source is exhausted, hasNextItem is false and no item is produced.
            if (!(super.hasNextItem = iterator.hasNext())) return;
            next = super.nextItem = iterator.next();
        } while(!this.seen.add(next));
    }
}
