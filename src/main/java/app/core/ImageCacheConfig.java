/*
 * Gathers fixed image-cache settings from a Builder, which supplies the context, a memory trimmer
 * and an optional cache-directory supplier. The constructor requires either a context or a
 * supplier, and it derives a supplier from the context when none was given. It binds this config
 * to process-wide BufferPoolManager and CommonUtils3 instances, creating each one, and a
 * ClickGuard, on first use.
 */
package app.core;

import android.content.Context;

import java.io.File;

/**
 * 图片缓存配置
 */
public final class ImageCacheConfig {

    public static final class Builder {

        public final  Context               context;
        public final  CommonUtils           trimmer;
        /**
         * May stay null when a context is given; the config constructor then fills it in on this
         * builder.
         */
        public        CacheDirSupplier cacheDirSupplier;

        public Builder(Context context) {
            trimmer = new CommonUtils(9);
            this.context = context;
        }
    }

    public final Context context;

    public final int     cacheVersion;

    /**
     * 图片缓存目录名称
     */
    public final String  cacheName;

    public final CacheDirSupplier cacheDirSupplier;

    public final long             defaultCacheSize;

    public final long             lowDiskCacheSize;

    public final long             lowMemoryCacheSize;

    public final CommonUtils         memoryTrimmer;

    public final BufferPoolManager poolManager;

    public final CommonUtils3 downloadImageCache;

    public ImageCacheConfig(Builder builder) {
        context = builder.context;
        final boolean hasCacheDirSupplier = (builder.cacheDirSupplier != null) || (context != null);
        if (hasCacheDirSupplier == false) {
            throw new IllegalStateException("Either a non-null context or a base directory path or supplier must be provided.");
        }
        // The created supplier is stored back on the builder, so a reused builder keeps it. It
        // resolves the application's cache directory each time get is called.
        if (builder.cacheDirSupplier == null && context != null) {
            builder.cacheDirSupplier = new CacheDirSupplier() {
                @Override
                public File get() {
                    context.getClass();
                    return context.getApplicationContext().getCacheDir();
                }
            };
        }
        cacheVersion = 1;
        cacheName = "image_cache";
        cacheDirSupplier = builder.cacheDirSupplier;
        defaultCacheSize = 41943040L;
        lowDiskCacheSize = 10485760L;
        lowMemoryCacheSize = 2097152L;
        memoryTrimmer = builder.trimmer;
        BufferPoolManager poolManagerInstance;
        // Each shared instance is created under its class lock, so concurrent constructions end up
        // holding the same object.
        synchronized (BufferPoolManager.class) {
            if (BufferPoolManager.instance == null) {
                BufferPoolManager.instance = new BufferPoolManager(0);
            }
            poolManagerInstance = BufferPoolManager.instance;
        }
        poolManager = poolManagerInstance;
        CommonUtils3 downloadImageCacheInstance;
        synchronized (CommonUtils3.class) {
            if (CommonUtils3.instance == null) {
                CommonUtils3.instance = new CommonUtils3();
            }
            downloadImageCacheInstance = CommonUtils3.instance;
        }
        downloadImageCache = downloadImageCacheInstance;
        // Only makes sure a ClickGuard instance exists; this config keeps no reference to it.
        synchronized (ClickGuard.class) {
            if (ClickGuard.instance == null) {
                ClickGuard.instance = new ClickGuard();
            }
        }
    }
}
