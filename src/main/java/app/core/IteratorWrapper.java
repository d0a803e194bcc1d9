/*
 * Adapts an existing raw Iterator to ItemIterable; iterator() returns that same instance every
 * time, so a second traversal continues where the first stopped.
 */
package app.core;

import java.util.Iterator;

public final class IteratorWrapper implements ItemIterable<Object> {
    public final Iterator iterator;

    public IteratorWrapper(Iterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public final Iterator<Object> iterator() {
        return this.iterator;
    }
}
