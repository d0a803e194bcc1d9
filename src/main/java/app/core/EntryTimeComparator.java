/*
 * Sorts map entries whose values are TimedLruCache.Entry objects by their time field, smallest
 * first; any other value type fails the cast.
 */
package app.core;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders map entries by the time of their values.
 */
public final class EntryTimeComparator implements Comparator {
    final TimedLruCache owner;

    public EntryTimeComparator(TimedLruCache owner) {
        this.owner = owner;
    }

    @Override
    public final int compare(Object first, Object second) {
        Map.Entry firstEntry = (Map.Entry) first;
        Map.Entry secondEntry = (Map.Entry) second;
        return ((TimedLruCache.Entry) firstEntry.getValue()).time.compareTo(((TimedLruCache.Entry) secondEntry.getValue()).time);
    }
}
