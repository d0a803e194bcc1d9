/*
 * Keeps FrameCache.entries in step with loader state: a registered entry is added and an
 * unregistered one removed, both while holding the owner's monitor.
 */
package app.core;

public final class SubscriptionObserver implements CacheLoader.StateListener<CacheEntry> {
    public final FrameCache owner;

    public SubscriptionObserver(FrameCache owner) {
        this.owner = owner;
    }

    public final void onStateChanged(Object value, boolean registered) {
        CacheEntry entry = (CacheEntry) value;
        FrameCache framecache = this.owner;
        synchronized (framecache) {
            if (registered) {
                framecache.entries.add(entry);
            } else {
                framecache.entries.remove(entry);
            }
        }
    }
}
