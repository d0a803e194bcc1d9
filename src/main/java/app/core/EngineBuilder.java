/*
 * Assembles an ImageLoader from whichever collaborators the caller set on the public fields,
 * creating a default for each one still null when build() runs. Executors are made first, then the
 * memory cache and bitmap pool sized by a MemorySizeCalculator, then the disk cache factory. The
 * LoadEngine comes last because it takes the pool, the disk factory and both executors. A
 * caller-supplied engine skips that default, and the pool and cache fields are still passed to the
 * ImageLoader.
 */
package app.core;

import android.content.Context;
import com.facebook.cache.disk.DiskCacheConfig;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;

import com.bumptech.glide.load.DecodeFormat;
import cn.welritro.glide.load.engine.executor.FifoPriorityThreadPoolExecutor;

public final class EngineBuilder {
    public LoadEngine engine;
    public MemoryCache memoryCache;
    public ResourcePoolAdapter bitmapPool;
    public DiskCacheFactory diskCacheFactory;
    public FifoPriorityThreadPoolExecutor diskExecutor;
    public FifoPriorityThreadPoolExecutor sourceExecutor;

    public final Context appContext;
    public DecodeFormat decodeFormat;

    /**
     * Keeps only the application context, so the builder does not hold on to an activity passed
     * in.
     */
    public EngineBuilder(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public final ImageLoader build() {
        FifoPriorityThreadPoolExecutor fifoPriorityThreadPoolExecutor;
        if (this.sourceExecutor == null) {
            // Creates one source thread per available core and never fewer than one; 8 cores gives
            // an 8-thread pool.
            int max = Math.max(1, Runtime.getRuntime().availableProcessors());
            fifoPriorityThreadPoolExecutor = new FifoPriorityThreadPoolExecutor(max);
            this.sourceExecutor = fifoPriorityThreadPoolExecutor;
        }
        if (this.diskExecutor == null) {
            // All disk work is serialised on a single thread.
            fifoPriorityThreadPoolExecutor = new FifoPriorityThreadPoolExecutor(1);
            this.diskExecutor = fifoPriorityThreadPoolExecutor;
        }
        Context applicationContext = this.appContext;
        // The calculator is built on every call, even when both the cache and the pool are already
        // supplied.
        MemorySizeCalculator calculator = new MemorySizeCalculator(applicationContext);
        int i;
        if (this.memoryCache == null) {
            i = calculator.memoryCacheSize;
            MemoryCache lruResourceCache = new MemoryCache(i);
            this.memoryCache = lruResourceCache;
        }
        if (this.bitmapPool == null) {
            i = calculator.bitmapPoolSize;
            ResourcePoolAdapter lruBitmapPool = new ResourcePoolAdapter(i);
            this.bitmapPool = lruBitmapPool;
        }
        if (this.diskCacheFactory == null) {
            DiskCacheConfig diskCacheConfig = new DiskCacheConfig();
            diskCacheConfig.context = applicationContext;
            this.diskCacheFactory = new DiskCacheFactory(diskCacheConfig);
        }
        if (this.engine == null) {
            LoadEngine engine = new LoadEngine(bitmapPool, diskCacheFactory,
                    diskExecutor, sourceExecutor);
            this.engine = engine;
        }
        if (this.decodeFormat == null) {
            this.decodeFormat = DecodeFormat.f;
        }
        return new ImageLoader(engine, bitmapPool, memoryCache,
                appContext, decodeFormat);
    }
}
