/*
 * Holds two untyped slots, primary and secondary, whose types depend on which constructor built
 * the object, and each method casts them to the types it needs. The (MemoryChunkPool, PooledByteStreams)
 * constructor supports toPooledReference and toPooledStream. The two-Object constructor supports
 * apply when given a Function and a Scheduler, and encode when given a BitmapPool and a
 * BitmapEncoder. Calling a method on an instance built another way fails with ClassCastException.
 */
package app.core;

import io.reactivex.functions.Function;
import com.facebook.imagepipeline.memory.MemoryChunkPool;
import com.facebook.imagepipeline.memory.MemoryPooledByteBuffer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;

import android.content.Context;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.facebook.common.memory.PooledByteStreams;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import android.graphics.drawable.BitmapDrawable;

import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import com.bumptech.glide.load.EncodeStrategy;
import com.facebook.imagepipeline.memory.MemoryPooledByteBufferOutputStream;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class PooledImageEncoder implements Function,
        ResourceEncoder {
    public static PooledImageEncoder instance;
    public static DataReportResult lastReport;
    public Object primary;
    public Object secondary;

    /**
     * The first argument goes into primary and the second into secondary, whatever the parameter
     * names say.
     */
    public PooledImageEncoder(Object secondary, Object primary) {
        super();
        this.primary = null;
        this.secondary = null;
        this.primary = secondary;
        this.secondary = primary;
    }

    /**
     * Both service objects come from one factory with the same builder, so they share baseUrl.
     */
    public PooledImageEncoder(Context context, String baseUrl) {
        super();
        this.primary = null;
        this.secondary = null;
        com.alipay.android.phone.mrpc.core.ab builder = new com.alipay.android.phone.mrpc.core.ab();
        builder.a(baseUrl);
        com.alipay.android.phone.mrpc.core.h factory = new com.alipay.android.phone.mrpc.core.h(context);
        this.primary = factory.a(BugTrackMessageService.class, builder);
        this.secondary = factory.a(DataReportService.class, builder);
    }

    public PooledImageEncoder(MemoryChunkPool secondary, PooledByteStreams primary) {
        // Only the streams helper is null-checked; the pool argument is stored as given.
        Preconditions.checkNotNull(primary, "pooledByteStreams");
        this.primary = secondary;
        this.secondary = primary;
    }

    public PooledImageEncoder(Executor secondary) {
        super();
        this.primary = null;
        this.secondary = null;
        Preconditions.checkNotNull(secondary, "executor");
        this.primary = secondary;
        this.secondary = new ArrayDeque();
    }

    /**
     * Throws the given Throwable unchanged through a generic cast, so checked exceptions from the
     * copy reach callers without being declared or wrapped. The RuntimeException return type
     * exists only so call sites can write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
    public MemoryPooledByteBuffer toPooledReference(InputStream inputStream)  {
        try {
            Preconditions.checkNotNull(inputStream, "inputStream");
            // The initial capacity is the pool's smallest buffer size; the length overload below
            // takes it from the caller instead.
            MemoryPooledByteBufferOutputStream pooledOutputStream = new MemoryPooledByteBufferOutputStream((MemoryChunkPool) this.primary);
            try {
                ((PooledByteStreams) this.secondary).copy(inputStream, pooledOutputStream);
                return pooledOutputStream.toByteBuffer();
            } finally {
                // The stream is closed in finally after the result is taken, so this runs on both
                // success and failure.
                pooledOutputStream.close();
            }
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public Object apply(Object onNext) throws Exception {
        Observable observable = (Observable)onNext;
        // primary must be a Function that maps the observable to a non-null source; that source is
        // rewrapped and observed on the scheduler held in secondary.
        Object selector = ((Function)this.primary).apply(observable);
        ArgumentChecks.requireNonNull(selector, "The selector returned a null ObservableSource");
        return Observable.wrap((ObservableSource) selector)
                .observeOn((Scheduler)secondary);
    }
    public MemoryPooledByteBuffer toPooledReference(InputStream inputStream, int length)  {
        try {
            Preconditions.checkNotNull(inputStream, "inputStream");
            MemoryPooledByteBufferOutputStream pooledOutputStream = new MemoryPooledByteBufferOutputStream((MemoryChunkPool) this.primary, length);
            try {
                ((PooledByteStreams) this.secondary).copy(inputStream, pooledOutputStream);
                return pooledOutputStream.toByteBuffer();
            } finally {
                pooledOutputStream.close();
            }
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        return EncodeStrategy.TRANSFORMED;
    }

    @Override
    public boolean encode(Object toEncode, File file, Options options) {
        // Unwraps the drawable resource to its Bitmap and wraps it in a BitmapResource backed by
        // the pool in primary, so the encoder in secondary can write it to the file.
        BitmapResource resource =  new BitmapResource(((BitmapDrawable) ((Resource) toEncode).get()).getBitmap(), (BitmapPool) primary);
        return ((BitmapEncoder) secondary).encode(resource, file, options);
    }

    public MemoryPooledByteBufferOutputStream toPooledStream() {
        return new MemoryPooledByteBufferOutputStream((MemoryChunkPool) this.primary);
    }
}
