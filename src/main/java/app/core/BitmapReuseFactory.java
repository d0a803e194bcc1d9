/*
 * Supplies bitmaps of a requested size and config by reusing a pooled Bitmap instead of allocating
 * a new one. The pooled bitmap is resized in place and wrapped in a closeable reference that
 * carries the pool and the factory's logger.
 */
package app.core;

import android.annotation.TargetApi;
import com.facebook.common.references.CloseableReference;
import android.graphics.Bitmap;
import android.os.Build;

/**
 * Bitmap reuse factory to create CloseableReference&lt;Bitmap&gt;
 *
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public final class BitmapReuseFactory extends BitmapPoolFactory {
    public final BitmapConsumer bitmapPool;
    public final FinalizerHolder closeableReferenceFactory;

    public BitmapReuseFactory(BitmapConsumer bitmapPool, FinalizerHolder closeableReferenceFactory) {
        super();
        Preconditions.checkNotNullParameter(closeableReferenceFactory, "closeableReferenceFactory");
        this.bitmapPool = bitmapPool;
        this.closeableReferenceFactory = closeableReferenceFactory;
    }

    @Override
    public final DefaultCloseableReference createPool(int width, int height, Bitmap.Config bitmapConfig) {
        Preconditions.checkNotNullParameter(bitmapConfig, "bitmapConfig");
        // The pool is asked by byte size, not by dimensions, so any bitmap with enough bytes can
        // be returned.
        int valueSize = BitmapSizes.getSizeInBytes(width, height, bitmapConfig);
        BitmapConsumer bp = this.bitmapPool;
        
        Bitmap recycled = (Bitmap) bp.get(valueSize);
        
        // Checks capacity before reconfigure. For example, 100×50 at 4 bytes per pixel needs 20000
        // bytes, and a smaller bitmap throws here rather than failing later inside reconfigure.
        if (recycled.getAllocationByteCount() < BitmapSizes.getBytesPerPixel(bitmapConfig) * (width * height)) {
            throw new IllegalStateException("Check failed.");
        }
        recycled.reconfigure(width, height, bitmapConfig);
        // The pool is given with the bitmap so the reference can hand it back when released.
        DefaultCloseableReference closeableReference = CloseableReference.of(recycled, bp, this.closeableReferenceFactory.logger);
        Preconditions.checkNotNullExpressionValue(closeableReference, "create(...)");
        return closeableReference;
    }
}
