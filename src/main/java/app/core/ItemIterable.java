/*
 * Supplies an Iterator over T, a minimal counterpart of Iterable.
 */
package app.core;

import java.util.Iterator;

public interface ItemIterable<T> {
    Iterator<T> iterator();
}
