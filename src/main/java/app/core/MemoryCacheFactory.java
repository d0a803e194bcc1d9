/*
 * Builds a MemoryCacheConfig sized from the app's per-process memory class, with EXPIRY_MS set to
 * five minutes.
 */
package app.core;

import com.facebook.imagepipeline.cache.MemoryCacheParams;

import android.app.ActivityManager;

import java.util.concurrent.TimeUnit;

public final class MemoryCacheFactory implements Supplier3 {
    public static final long EXPIRY_MS = TimeUnit.MINUTES.toMillis(5L);
    public final ActivityManager activityManager;

    public MemoryCacheFactory(ActivityManager activityManager) {
        this.activityManager = activityManager;
    }

    @Override
    public final Object get() {
        int min = Math.min(this.activityManager.getMemoryClass() * 1048576, Integer.MAX_VALUE);
        // getMemoryClass is in megabytes. For example, 16 gives 16 MiB, under 32 MiB, so 4 MiB; 48
        // gives 6 MiB; 256 gives a quarter, 64 MiB.
        return new MemoryCacheParams(min < 33554432 ? 4194304 : min < 67108864 ? 6291456 : min / 4, 256, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, EXPIRY_MS);
    }
}
