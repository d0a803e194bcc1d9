/*
 * Pool of reusable RGB_565 bitmaps built on Fresco's BasePool. Sizes are byte counts that f and h
 * pass through unchanged. g reports the allocated bytes, and k accepts only live, mutable bitmaps
 * back.
 */
package app.core;

import android.annotation.TargetApi;
import android.graphics.Bitmap;

import com.facebook.imagepipeline.memory.BasePool;

@TargetApi(21)
public final class BitmapPool3 extends BasePool implements PoolCallbacks {
    @Override
    public final Object b(int i) {
        // RGB_565 takes two bytes per pixel, so a request for i bytes becomes a bitmap one pixel
        // wide and ceil(i/2) tall; 101 gives height 51, i.e. 102 bytes.
        return Bitmap.createBitmap(1, (int) Math.ceil(((double) i) / 2.0d), Bitmap.Config.RGB_565);
    }

    @Override
    public final int f(int i) {
        return i;
    }

    @Override
    public final void d(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        bitmap.getClass();
        bitmap.recycle();
    }

    @Override
    public final Object i(ObjectPool4 objectPool4) {
        Bitmap bitmap = (Bitmap) super.i(objectPool4);
        if (bitmap != null) {
            // A reused bitmap is cleared with eraseColor(0) so no earlier pixels reach the next
            // user.
            bitmap.eraseColor(0);
        }
        return bitmap;
    }

    @Override
    public final boolean k(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        bitmap.getClass();
        return !bitmap.isRecycled() && bitmap.isMutable();
    }

    @Override
    public final int h(int i) {
        return i;
    }

    @Override
    public final int g(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        bitmap.getClass();
        // getAllocationByteCount gives the memory actually held, which can be larger than the
        // bitmap's current pixel size.
        return bitmap.getAllocationByteCount();
    }

    public BitmapPool3(BitPositionTable bitPositionTable, ScaleRange scaleRange, com.facebook.imagepipeline.memory.PoolStatsTracker mainExecutor) {
        super(bitPositionTable, scaleRange, mainExecutor);
        bitPositionTable.getClass();
        mainExecutor.getClass();
    }
}
