/*
 * Remembers the first coordinates seen for each cell key in an LRU cache and filters later bundles
 * against them. handleBundle returns true when there is no location, or when the key is new, which
 * stores the coordinates. It also returns true when c.t.m.g.l.a of the new and stored coordinates
 * is below 6000. onReset clears every entry.
 */
package app.core;

import android.annotation.SuppressLint;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.LruCache;
import android.util.Pair;

@SuppressLint("NewApi")
public final class LocationCache extends NamedOption2 {
    /**
     * Not created here; it must be assigned before handleBundle or onReset is called.
     */
    public LruCache<String, Pair<Double, Double>> cache;

    @Override
    public final void onReset() {
        this.cache.evictAll();
    }

    @Override
    public final boolean handleBundle(Bundle bundle) {
        LruCache<String, Pair<Double, Double>> lruCache = this.cache;
        String key = bundle.getString("cellkey");
        Location location = bundle.getParcelable("location");
        // A bundle with no "location" parcelable always passes.
        if (location != null) {
            // A location without a cell key is rejected.
            if (!TextUtils.isEmpty(key)) {
                Pair<Double, Double> pair = lruCache.get(key);
                // The first location for a key is stored and accepted. Later ones are compared
                // with it and never replace it.
                if (pair == null) {
                    lruCache.put(key, Pair.create(location.getLatitude(), location.getLongitude()));
                } else if (!(c.t.m.g.l.a(location.getLatitude(), location.getLongitude(), pair.first, pair.second) < 6000.0D)) {
                    // Rejected when the result is 6000 or more, or NaN, because the test is
                    // written as "not below 6000".
                    return false;
                }
            } else {
                return false;
            }
        }
        // Reached for a missing location, a new key, or a comparison result below 6000.
        return true;
    }
}
