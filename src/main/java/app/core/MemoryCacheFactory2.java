/*
 * Sizes a memory cache from the heap limit, first clamped to int range. Above 16 MiB the cache
 * gets three quarters of it, otherwise half; for example, 256 MiB gives 192 MiB.
 */
package app.core;

import android.util.SparseIntArray;

public final class MemoryCacheFactory2 {
    public static final ScaleRange createMemoryCache() {
        int min = (int) Math.min(Runtime.getRuntime().maxMemory(), 2147483647L);
        return new ScaleRange(0, min > 16777216 ? (min / 4) * 3 : min / 2, emptySizes, -1);
    }

    public static final SparseIntArray emptySizes = new SparseIntArray(0);
}
