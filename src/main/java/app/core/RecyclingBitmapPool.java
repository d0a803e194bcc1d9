/*
 * Bitmap pool that keeps nothing: get and getDirty always allocate a fresh bitmap, and put
 * recycles the bitmap at once.
 */
package app.core;

import android.graphics.Bitmap;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class RecyclingBitmapPool implements BitmapPool {

    @Override
    public final long getMaxSize() {
        return 0;
    }

    @Override
    public final void setSizeMultiplier(float sizeMultiplier) {
    }

    @Override
    public final void clearMemory() {
    }

    @Override
    public final Bitmap get(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void put(Bitmap bitmap) {
        // The bitmap is unusable after this, so callers must not touch it once it has been put.
        bitmap.recycle();
    }

    @Override
    public final Bitmap getDirty(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public final void trimMemory(int level) {
    }
}
