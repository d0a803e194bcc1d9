/*
 * add fills the current array and, once its four element slots are used, links a new array and
 * moves to it. forEachUntil starts from head and follows the links, stopping at the first null
 * slot or when the matcher returns true.
 */
package app.core;

/** Append-only list kept in linked arrays; slots 0-3 hold elements, slot 4 links to the next array. */
public final class ObjectQueue<T> {
    public int offset;
    public final Object[] head = new Object[5];
    public Object[] cachedObjects = head;

    public interface Matcher2<T> extends ThrowingPredicate<T> {
    }

    public final void add(T t) {
        // offset counts filled slots in cachedObjects; the fifth add links a second array and
        // lands in its slot 0.
        if (offset == 4) {
            Object[] replacementCache = new Object[5];
            cachedObjects[4] = replacementCache;
            cachedObjects = replacementCache;
            offset = 0;
        }
        cachedObjects[offset] = t;
        offset += 1;
    }

    public final void forEachUntil(Matcher2<? super T> matched) {
        try {
            Object[] currentCache = head;
            while (currentCache != null) {
            	int i = 0;
            	while (i < 4) {
            		// A null slot marks the end of the data, so adding a null element ends every
            		// later walk at that point.
            		if (currentCache[i] == null) break;
            		else if (matched.test((T) currentCache[i])) return;
            		++i;
            	}
            	currentCache = (Object[]) currentCache[4];
            }
        } catch (Throwable thrown) {
            // Any throwable from the matcher, checked or not, propagates unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
