/*
 * Builds fixed settings for several pools and caches. Each is a ScaleRange given two ints, a
 * SparseIntArray table and a final int, paired with a shared factory from getInstance. The memory
 * cache values scale with the maximum heap, the bitmap pool values with Sizes.MAX_NUM_THREADS, and
 * the rest are constants.
 */
package app.core;

import android.util.SparseIntArray;

public final class CacheConfig
{

    public final String diskCacheName;
    public final ScaleRange arrayPool;
    public final CollectionUtils2 arrayPoolFactory;
    public final ScaleRange bitmapPool;
    public final BitPositionTable bitmapPoolFactory;
    public final int bitmapPoolSize;
    public final ScaleRange memoryCache;
    public final CollectionUtils2 memoryCacheFactory;
    public final ScaleRange resourceCache;
    public final CollectionUtils2 resourceCacheFactory;

    public CacheConfig(Builder builder)
    {
        Tracer.isTracing();
        arrayPool = MemoryCacheFactory2.createMemoryCache();
        arrayPoolFactory = CollectionUtils2.getInstance();
        int maxNumThreads = Sizes.MAX_NUM_THREADS;
        // With 4 threads, for example, this gives 4 * 0x400000 = 0x1000000.
        int i = maxNumThreads * 0x400000;
        SparseIntArray sparseintarray = new SparseIntArray();
        // Doubling from 0x20000 to 0x400000 gives six keys, each mapped to MAX_NUM_THREADS.
        for (int k = 0x20000; k <= 0x400000; k *= 2)
        {
            sparseintarray.put(k, maxNumThreads);
        }
        bitmapPool = new ScaleRange(0x400000, i, sparseintarray, Sizes.MAX_NUM_THREADS);
        bitmapPoolFactory = BitPositionTable.getInstance();
        sparseintarray = new SparseIntArray();
        sparseintarray.put(1024, 5);
        sparseintarray.put(2048, 5);
        sparseintarray.put(4096, 5);
        sparseintarray.put(8192, 5);
        sparseintarray.put(16384, 5);
        sparseintarray.put(32768, 5);
        sparseintarray.put(0x10000, 5);
        sparseintarray.put(0x20000, 5);
        // Keys up to 0x20000 map to 5, and the three larger keys map to 2.
        sparseintarray.put(0x40000, 2);
        sparseintarray.put(0x80000, 2);
        sparseintarray.put(0x100000, 2);
        // sizes scale with the heap limit: below 16 MB, below 32 MB, or larger
        i = (int)Math.min(Runtime.getRuntime().maxMemory(), 2147483647L);
        if (i >= 0x1000000)
        {
            if (i >= 0x2000000)
            {
                i = 12582912;
            } else
            {
                i = 6291456;
            }
        } else
        {
            i = 0x300000;
        }
        int j = (int)Math.min(Runtime.getRuntime().maxMemory(), 2147483647L);
        if (j >= 0x1000000)
        {
            // For a 64 MB heap this pair is 12582912 and 50331648; an 8 MB heap gets 0x300000 and
            // 4194304.
            j = j / 4 * 3;
        } else
        {
            j /= 2;
        }
        memoryCache = new ScaleRange(i, j, sparseintarray, -1);
        memoryCacheFactory = CollectionUtils2.getInstance();
        sparseintarray = new SparseIntArray();
        sparseintarray.put(16384, 5);
        resourceCache = new ScaleRange(81920, 1048576, sparseintarray, -1);
        resourceCacheFactory = CollectionUtils2.getInstance();
        diskCacheName = "legacy";
        bitmapPoolSize = 4194304;
        Tracer.isTracing();
    }

    public static final class Builder
    {

    }
}
