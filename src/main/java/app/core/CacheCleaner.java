/*
 * Evicts ImageSpec.CACHE entries stamped more than ten seconds ago and clears each evicted item.
 * It then schedules a follow-up task on a shared Handler to run ten seconds later.
 */
package app.core;

import android.os.Handler;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CacheCleaner implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        // Anything stamped before now minus 10000 ms is stale: at now = 50000 the cut-off is
        // 40000, so an entry stamped 39999 is evicted.
        final long threshold = System.currentTimeMillis() - 10000;
        ConcurrentHashMap<String, TimedItem> cache = ImageSpec.CACHE;
        final Date date = new Date(threshold);
        ConcurrentHashMap<String, TimedItem> lockedCache = ImageSpec.CACHE;
        // The scan and the removals happen under one monitor on the map, shared with any other
        // code that synchronizes on CACHE.
        synchronized (lockedCache) {
            // Collect entries older than the threshold, then clear and drop them
            LinkedHashMap<String, TimedItem> expired = new LinkedHashMap<>();
            for (Map.Entry<String, TimedItem> entry : lockedCache.entrySet()) {
                if (entry.getValue().timestamp.compareTo(date) < 0) {
                    expired.put(entry.getKey(), entry.getValue());
                }
            }
            // Removal happens in a second pass over the collected entries, after the scan of the
            // live map has finished.
            for (Map.Entry<String, TimedItem> entry : expired.entrySet()) {
                // Each expired item is cleared before its key leaves the map.
                entry.getValue().item.clear();
                ImageSpec.CACHE.remove(entry.getKey());
            }
            KotlinUnit unit = KotlinUnit.INSTANCE;
        }
        ((Handler) com.facebook.fresco.animation.bitmap.preparation.ondemandanimation.a.e.getValue())
                .postDelayed(com.facebook.fresco.animation.bitmap.preparation.ondemandanimation.a.g, 10000L);
    }
}
