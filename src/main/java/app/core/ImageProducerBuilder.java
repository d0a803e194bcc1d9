/*
 * Holds the shared dependencies of an image pipeline and builds producers from them. The
 * constructor takes resources, the content resolver and assets from the application context. It
 * stores the supplied pools, caches, executors and settings in public final fields.
 * createThreadHandoffProducer runs its work on the background executor. createDecodeProducer uses
 * the decode executor and wraps a caller-supplied input producer. Both draw on the same pooled
 * encoder.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.facebook.imagepipeline.core.DownsampleMode;

import java.util.concurrent.ExecutorService;

public final class ImageProducerBuilder {

    public final ContentResolver contentResolver;

    public final Resources resources;

    public final AssetManager assets;

    public final FixedSizePool encodedMemoryCache;

    public final Supplier3<ImageSourceSet> bitmapMemoryCache;

    public final ByteArrayPool2 pipelineConfig;

    public final RowCreator rowCreator;

    public final DecoderSettings networkFetcher;

    public final DownsampleMode downsampleMode;

    public final boolean resizeEnabled;

    public final ExecutorProvider executorSupplier;

    public final PooledImageEncoder pooledByteBufferFactory;

    public final FixedSizePool cacheKeyFactory;

    public final CommonUtils platformDecoder;

    public final int maxSizePx;

    public final FinalizerHolder listener;

    public ImageProducerBuilder(Context context, ByteArrayPool2 params,
                                RowCreator rowCreator,
                                DecoderSettings decoderSettings,
                                DownsampleMode downsampleEnabled,
                                boolean fileCacheFactory,
                                ExecutorProvider executor,
                                PooledImageEncoder byteArrayPool,
                                FixedSizePool memoryCache,
                                FixedSizePool cacheKeyFactory,
                                Supplier3 bitmapMemoryCache,
                                CommonUtils platformDecoder,
                                BitmapPoolProvider closeableReferenceFactory,
                                FinalizerHolder listener) {
        // All three are taken from the application context rather than the passed context, so the
        // builder keeps no reference to a shorter-lived context such as an activity.
        resources = context.getApplicationContext().getResources();
        contentResolver = context.getApplicationContext().getContentResolver();
        assets = context.getApplicationContext().getAssets();
        pipelineConfig = params;
        this.rowCreator = rowCreator;
        networkFetcher = decoderSettings;
        downsampleMode = downsampleEnabled;
        resizeEnabled = fileCacheFactory;
        executorSupplier = executor;
        pooledByteBufferFactory = byteArrayPool;
        encodedMemoryCache = memoryCache;
        this.cacheKeyFactory = cacheKeyFactory;
        this.bitmapMemoryCache = bitmapMemoryCache;
        this.platformDecoder = platformDecoder;
        new AesCipher();
        new AesCipher();

        // maxSizePx is always 2048, whatever the constructor is given.
        maxSizePx = 2048;
        this.listener = listener;
    }

    /**
     * NullChecks fails fast if either the background executor or the pooled encoder is missing.
     * Only then is a DataOrLocalFileProducer built over them, with a final argument of 1.
     */
    public final DataOrLocalFileProducer createThreadHandoffProducer() {
        ExecutorService executor = this.executorSupplier.getBackgroundExecutor();
        NullChecks.checkNamedNotNull(executor, "executor");
        PooledImageEncoder pooledFactory = this.pooledByteBufferFactory;
        NullChecks.checkNamedNotNull(pooledFactory, "pooledByteBufferFactory");
        return new DataOrLocalFileProducer(executor, pooledFactory, 1);
    }

    /**
     * Every call builds a new producer from the decode executor, the pooled encoder and the given
     * input producer. The resize flag and strategy are passed through unchanged.
     */
    public final com.facebook.imagepipeline.producers.g createDecodeProducer(ResponseCallback<com.facebook.imagepipeline.image.EncodedImage> inputProducer, boolean resizeAndRotateEnabledForNetwork, DecodeStrategy imageCacheStatsTracker) {
        return new com.facebook.imagepipeline.producers.g(this.executorSupplier.getDecodeExecutor(), this.pooledByteBufferFactory, inputProducer, resizeAndRotateEnabledForNetwork, imageCacheStatsTracker);
    }
}
