/*
 * Keeps values in a HashMap keyed by string, each wrapped in an Entry stamped with the wall-clock
 * time it was added or last touched. put either refreshes an existing entry in place or adds a new
 * one and, once the map holds more than the size limit, sorts all entries with
 * CacheEntryComparator and evicts from the front of that order. touch only refreshes a timestamp,
 * while get, contains and remove read or drop entries without changing any time.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"unchecked", "unused"})
public final class TimedLruCache<K, V> {

    private final Map<K, Entry<V>> mCacheMap;
    // Upper bound on entry count; eviction only runs once an insert pushes the map above this, so
    // the map reaches mSize + 1 before a pass trims it.
    private int mSize;
    // Entries to drop per eviction pass; zero or less still removes a single entry, as traced in
    // put.
    private int mPerDeleteSize;

    private Callback2<K, V> mCallback;

    public TimedLruCache(final int maxSize) {
        this.mSize = maxSize;
        this.mCacheMap = new HashMap<>();
        this.mPerDeleteSize = 0;
    }

    //判断缓存是否已存在
    public final boolean contains(String key) {
        return mCacheMap.containsKey(key);
    }

    //访问缓存, 更新其age值
    public final boolean touch(String key) {
        // Only the timestamp changes; the stored value is left as it is.
        if (mCacheMap.containsKey(key)) {
            Entry<V> entry = mCacheMap.get(key);
            entry.time = System.currentTimeMillis();
            return true;
        }
        return false;
    }

    public final void clear() {
        mCacheMap.clear();
    }

    // 获取指定的缓存
    public final V get(String key) {
        Entry<V> entry = mCacheMap.get(key);
        return (entry == null) ? null : entry.object;
    }

    // 删除指定的缓存
    public final void remove(String key) {
        if (!mCacheMap.containsKey(key))
            return;
        mCacheMap.remove(key);
    }

    // 添加缓存
    public final void put(String key, Comparable object) {
        if (mCacheMap != null) {
            // 更新已经存在的缓存,以此避免重复添加
            Entry<V> item = mCacheMap.get(key);
            // An existing key keeps its Entry and only value and time are replaced, so the size
            // does not grow and no eviction runs.
            if (item != null) {
                item.time = System.currentTimeMillis();
                item.object = (V) object;
                return;
            }

            Entry<V> entry = new Entry<>((V) object);
            mCacheMap.put((K) key, entry);

            // The just-added entry is sorted with all the others, so it can itself be among those
            // evicted, depending on the comparator's order.
            if (mCacheMap.size() > mSize) {
                // Sort the entries, then evict from the front of the sorted list
                List<Map.Entry<K, Entry<V>>> list = new ArrayList<>(mCacheMap.entrySet());
                Collections.sort(list, new CacheEntryComparator(this));

                // With mPerDeleteSize 0 the count is 0, yet the loop still removes the first
                // sorted entry before --perCount reaches -1 and breaks, so one entry goes; with
                // mPerDeleteSize 5 and mSize 100, five go; with mSize below 10 and a positive
                // setting, the count is forced to 1.
                int perCount = mPerDeleteSize;

                if (mPerDeleteSize <= 0) {
                    perCount = 0;
                } else if (mSize / 10 <= 0) {
                    perCount = 1;
                }

                for (Map.Entry<K, Entry<V>> e : list) {
                    mCacheMap.remove(e.getKey());

                    // Decrementing before the test means every pass removes at least one entry.
                    if (--perCount <= 0) {
                        break;
                    }
                }
            }
        }
    }

    public interface Callback2<K, V> {
    }

    // Value holder with the millisecond time from System.currentTimeMillis, set on creation and
    // replaced by touch or by put on an existing key.
    public final class Entry<V> {
        public V object;
        public Long time;

        public Entry(V value) {
            this.object = value;
            this.time = System.currentTimeMillis();
        }
    }
}
