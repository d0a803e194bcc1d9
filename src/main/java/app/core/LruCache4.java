/*
 * Size-bounded least-recently-used cache. A LinkedHashMap in access order holds each value wrapped
 * with its cost from sizeOf (1 by default), and size tracks the total cost. put adds the new cost
 * and then calls trimToSize, which evicts the eldest entries until the total fits maxSize. Every
 * eviction, replacement with an unequal value, or rejection is reported through entryRemoved. All
 * public operations are synchronized on the instance.
 */
package app.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache4<T, Y> {
    public final long maxSize;
    public final LinkedHashMap map;
    public long size;


    public LruCache4(long size) {
        // The third argument turns on access order, so get and put move an entry to the end, and
        // the iterator's first entry is always the least recently used one.
        this.map = new LinkedHashMap(100, 0.75F, true);
        this.maxSize = size;
    }

    public final synchronized Y get(T key) {
        LruCache4.Entry entry = (Entry) this.map.get(key);
        Object value;
        if (entry != null) {
            value = entry.value;
        } else {
            value = null;
        }

        return (Y) value;
    }

    /**
     * Subclasses override this to weigh values; the default 1 makes maxSize a count of entries.
     */
    public int sizeOf(Y value) {
        return 1;
    }

    public void entryRemoved(T key, Y oldVAlue) {
    }

    public final synchronized Y put(T key, Y newValue) {
        int incomingSize = this.sizeOf(newValue);
        long incomingMs = (long) incomingSize;
        Entry previous;
        // A value whose cost reaches maxSize is never stored. For example, with maxSize 10 and a
        // cost of 10, entryRemoved gets the new value, null is returned, and any existing entry
        // under the key is left in place.
        if (incomingMs >= this.maxSize) {
            this.entryRemoved(key, newValue);
            return null;
        }

        if (newValue != null) {
            this.size += incomingMs;
        }

        previous = (Entry) this.map.put(key, newValue == null ? null : new Entry(newValue, incomingSize));

        // A replaced entry's cost is subtracted so size counts only live entries. For example,
        // with size 5, replacing a cost-2 value with a cost-3 value gives 5 + 3 - 2 = 6.
        if (previous != null) {
            this.size -= (long) previous.size;
            if (!previous.value.equals(newValue)) {
                this.entryRemoved(key, (Y) previous.value);
            }
        }

        this.trimToSize(this.maxSize);
        return previous != null ? (Y) previous.value : null;
    }

    public final synchronized void trimToSize(long maxSize) {
        // For example, with maxSize 3, entries costing 1 each, and a put that brings size to 4,
        // one eldest entry is removed and size returns to 3.
        while(this.size > maxSize) {
            Iterator iterator = this.map.entrySet().iterator();
            Map.Entry eldest = (Map.Entry) iterator.next();
            Entry next = (Entry) eldest.getValue();
            this.size -= (long)next.size;
            Object key = eldest.getKey();
            iterator.remove();
            entryRemoved((T) key, (Y) next.value);
        }
    }

    public static final class Entry<Y> {
        public final Y value;
        public final int size;

        public Entry(Y value, int size) {
            this.value = value;
            this.size = size;
        }
    }
}
