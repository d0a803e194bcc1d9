/*
 * Glide transformation that scales a bitmap to cover a square whose side is the smaller requested
 * dimension, centres it, and draws it into a circle. Every instance is equal, with a constant
 * hashCode and the same ID_BYTES in the cache key, so any instance reuses another's cached output.
 */
package app.core;

import android.graphics.Bitmap;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;
import java.util.concurrent.locks.Lock;

public final class CircleCropTransformation extends BitmapTransformation {
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CircleCrop.1".getBytes(DigestUpdatable.UTF_8);

    @Override // app.core.DigestUpdatable
    public final void a(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override // com.bumptech.glide.load.resource.bitmap.BitmapTransformation
    public final Bitmap c(BitmapPool bitmapPool4, Bitmap bitmap, int i, int i2) {
        Paint paint = BitmapDrawUtils.DEFAULT_PAINT;
        // Example: a 200×100 request with a 400×300 source gives min 100 and scale max(0.25,
        // 0.333) = 0.333, so the image is 133.3×100 at offset -16.7. The overflow is cropped
        // equally on each side.
        int min = Math.min(i, i2);
        float f = min;
        float f2 = f / 2.0f;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float max = Math.max(f / width, f / height);
        float f3 = width * max;
        float f4 = height * max;
        float f5 = (f - f3) / 2.0f;
        float f6 = (f - f4) / 2.0f;
        RectF rectF = new RectF(f5, f6, f3 + f5, f4 + f6);
        Bitmap source = BitmapDrawUtils.prepareBitmap(bitmap, bitmapPool4);
        Bitmap.Config config = Bitmap.Config.RGBA_F16;
        // Keeps RGBA_F16 only when the source already uses it; otherwise the output is ARGB_8888.
        Bitmap result = bitmapPool4.get(min, min, !config.equals(bitmap.getConfig()) ? Bitmap.Config.ARGB_8888 : config);
        // Alpha is needed because pixels outside the circle stay transparent.
        result.setHasAlpha(true);
        Lock lock = BitmapDrawUtils.BITMAP_LOCK;
        // Both draws run under the shared BITMAP_LOCK, which the finally block always releases.
        lock.lock();
        try {
            Canvas canvas = new Canvas(result);
            // The circle is drawn first and the scaled image is drawn into rectF after it; then
            // the canvas is detached from result.
            canvas.drawCircle(f2, f2, f2, BitmapDrawUtils.CIRCLE_PAINT);
            canvas.drawBitmap(source, null, rectF, BitmapDrawUtils.BITMAP_PAINT);
            canvas.setBitmap(null);
        } finally {
            lock.unlock();
        }
        // Puts back into the pool only a separate bitmap made by prepareBitmap, never the caller's
        // input.
        if (!source.equals(bitmap)) {
            bitmapPool4.put(source);
        }
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof CircleCropTransformation;
    }

    @Override
    public final int hashCode() {
        return 1101716364;
    }
}
