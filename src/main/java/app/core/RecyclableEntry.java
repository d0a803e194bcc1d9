/*
 * Pools entries that pair a cache key with an owner object. obtain reuses the most recently pooled
 * entry when one exists and allocates a new one otherwise.
 */
package app.core;

import java.util.ArrayList;

public final class RecyclableEntry {
    public static final ArrayList<RecyclableEntry> POOL = new ArrayList<>();
    public Object owner;
    public CacheKey value;
    public RecyclableEntry next;


    public static RecyclableEntry
    obtain(CacheKey cacheKey, Object obj) {
        RecyclableEntry entry;
        ArrayList<RecyclableEntry> arrayList = POOL;
        // The shared pool is locked around the size check and removal, so two threads cannot take
        // the same entry.
        synchronized (arrayList) {
            int size = arrayList.size();
            if (size > 0) {
                entry = arrayList.remove(size - 1);
                entry.owner = obj;
                entry.value = cacheKey;
                // next is cleared on reuse because a pooled entry may still point at an old
                // neighbour, while a fresh entry already starts with null.
                entry.next = null;
                return entry;
            }
        }
        RecyclableEntry entry2 = new RecyclableEntry();
        entry2.owner = obj;
        entry2.value = cacheKey;
        return entry2;
    }

}
