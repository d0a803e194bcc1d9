/*
 * Keeps a map of entries and a running total of their sizes, where each value's size comes from
 * sizer.score. All methods synchronize on the instance so the total changes together with the
 * map.
 */
package app.core;

import java.util.LinkedHashMap;

public final class LruCache2<K, V> {
    public final LinkedHashMap<K, V> map = new LinkedHashMap<>();
    public int size = 0;
    public final DelegatingKeyComparator sizer;

    public LruCache2(DelegatingKeyComparator sizer2) {
        this.sizer = sizer2;
    }

    public final synchronized int count() {
        return this.map.size();
    }

    public final synchronized int totalSize() {
        return this.size;
    }

    public final synchronized void put(K key, V value) {
        // The old value's size is subtracted before the new one's is added. Replacing a size-3
        // value with a size-5 one moves the total from 3 to 5. The remove also moves the key to
        // the end of insertion order.
        V oldValue = this.map.remove(key);
        this.size -= oldValue == null ? 0 : this.sizer.score(oldValue);
        this.map.put(key, value);
        this.size += this.sizer.score(value);
    }

    public final synchronized V remove(K key) {
        V oldValue;
        oldValue = this.map.remove(key);
        this.size -= oldValue == null ? 0 : this.sizer.score(oldValue);
        return oldValue;
    }
}
