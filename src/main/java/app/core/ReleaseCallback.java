/*
 * Runs when a pooled resource is released. It drops one reference from the entry and caches the
 * entry if no references remain and it wasn't evicted. It then releases the pool's reference
 * outside the lock and notifies the entry's listener. Trimming and stale cleanup run last.
 */
package app.core;

public final class ReleaseCallback implements ResultCallback4<Object> {
    public final ResourcePool pool;
    public final CacheLoader.Entry entry;

    public ReleaseCallback(ResourcePool resourcePool, CacheLoader.Entry entry) {
        this.pool = resourcePool;
        this.entry = entry;
    }

    public final void onResult(Object result) {
        boolean addedToCache;
        ResourceReference reference;
        ResourcePool resourcePool = this.pool;
        CacheLoader.Entry entry = this.entry;
        synchronized (resourcePool) {
            synchronized (resourcePool) {
                int count = entry.refCount;
                // A release needs at least one outstanding reference; a count of zero fails the
                // precondition.
                Preconditions2.checkArgument(count > 0);
                entry.refCount--;
            }
            synchronized (resourcePool) {
                boolean added = true;
                if (entry.evicted || entry.refCount != 0) {
                    added = false;
                } else {
                    resourcePool.cache.put(entry.key, entry);
                }
                addedToCache = added;
            }
            // removeEntry runs under the lock, but its returned reference is released only after
            // the lock is left.
            reference = resourcePool.removeEntry(entry);
        }
        ResourceReference.release(reference);
        if (!addedToCache) {
            entry = null;
        }
        // The listener hears about the entry only when it went into the cache.
        if (!(entry == null || entry.listener == null)) {
            ((SubscriptionObserver) entry.listener).onStateChanged(entry.key, true);
        }
        resourcePool.trimToSize();
        resourcePool.clearStale();
    }
}
