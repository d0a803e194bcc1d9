/*
 * Orders a TimedLruCache's entries by the time each was added or last touched, oldest first, so
 * that the cache evicts from the front of the sorted list the entries used longest ago.
 */
package app.core;

import java.util.Comparator;
import java.util.Map;

public final class CacheEntryComparator implements Comparator<Map.Entry> {
    public final TimedLruCache cache;

    public CacheEntryComparator(TimedLruCache cache) {
        this.cache = cache;
    }

    @Override
    public final int compare(Map.Entry first, Map.Entry second) {
        long firstTime = ((TimedLruCache.Entry) first.getValue()).time;
        long secondTime = ((TimedLruCache.Entry) second.getValue()).time;
        return Long.compare(firstTime, secondTime);
    }
}
