/*
 * Wraps an iterator so it can be passed where a Closeable is required; close() does nothing.
 */
package app.core;

import java.io.Closeable;
import java.util.Iterator;

public final class CloseableIterator<T> implements Closeable {
    public final Iterator<? extends T> iterator;

    public CloseableIterator(Iterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public final void close() {
    }
}
