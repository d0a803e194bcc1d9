/*
 * Observer of a cache's entries: told when an entry is added, read or removed. CodecUtils.INSTANCE
 * is the do-nothing observer.
 */
package app.core;

public interface BitmapCache2 {
    void onEntryAdded(Object entry);

    void onEntryAccessed(Object entry);

    void onEntryRemoved(Object entry);
}
