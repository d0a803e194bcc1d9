/*
 * Wraps a CircularBitmapDrawable for caching. It reports the size of the drawable's bitmap and,
 * when recycled, hands that bitmap back to a BitmapPool.
 */
package app.core;

import com.bumptech.glide.util.Util;
import android.graphics.Bitmap;

public final class BitmapResourceWrapper extends DrawableSupplier<CircularBitmapDrawable> {
    public final BitmapPool bitmapPool;

    public BitmapResourceWrapper(CircularBitmapDrawable circularBitmapDrawable, BitmapPool bitmapPool) {
        super(circularBitmapDrawable);
        this.bitmapPool = bitmapPool;
    }

    @Override
    public final int getSize() {
        Bitmap bitmap = ((CircularBitmapDrawable) this.drawable).state.bitmap;
        // The size comes from the bitmap kept in the drawable's state, not from the drawable's
        // bounds.
        return Util.getBitmapByteSize(bitmap);
    }

    @Override
    public final void recycle() {
        Bitmap bitmap = ((CircularBitmapDrawable) this.drawable).state.bitmap;
        // Once the bitmap is put back in the pool, the drawable must not be drawn again.
        bitmapPool.put(bitmap);
    }
}
