/*
 * A Glide transformation that clips a bitmap to a rounded rectangle with a fixed corner radius.
 * transform paints the source through a shader onto a pooled bitmap of the same size and returns
 * any intermediate copy to the pool. The radius also feeds the disk cache key, equals and
 * hashCode, so instances with the same radius are interchangeable for caching.
 */
package app.core;

import android.graphics.Bitmap;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.concurrent.locks.Lock;

public final class RoundedCornersTransformation2 extends BitmapTransformation {

    /**
     * A cache-key prefix naming the transformation type. updateDiskCacheKey appends the radius
     * bytes after it.
     */
    public static final byte[] idBytes = "com.bumptech.glide.load.resource.bitmap.RoundedCorners".getBytes(DigestUpdatable.UTF_8);
    public final int roundingRadius;

    public RoundedCornersTransformation2(int roundingRadius) {
        // A zero or negative radius is rejected here and checked again in transform.
        AppUtils.checkArgument("roundingRadius must be greater than 0.", roundingRadius > 0);
        this.roundingRadius = roundingRadius;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest digest) {
        digest.update(RoundedCornersTransformation2.idBytes);
        // The radius is written as four big-endian bytes; for example, 8 becomes 00 00 00 08.
        digest.update(ByteBuffer.allocate(4).putInt(this.roundingRadius).array());
    }

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int radius = this.roundingRadius;
        AppUtils.checkArgument("roundingRadius must be greater than 0.", radius > 0);
        Bitmap.Config config = Bitmap.Config.RGBA_F16;
        // RGBA_F16 input keeps its config, and every other config produces ARGB_8888 output.
        Bitmap.Config outConfig = !config.equals(toTransform.getConfig()) ? Bitmap.Config.ARGB_8888 : config;
        Bitmap source = toAlphaSafeBitmap(toTransform, pool);
        // The output size follows the source bitmap, not the requested outWidth and outHeight.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), outConfig);
        // Alpha must be enabled so that the cut-away corners stay transparent.
        result.setHasAlpha(true);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);
        RectF rect = new RectF(0.0F, 0.0F, result.getWidth(), result.getHeight());
        // Canvas drawing is serialized through Glide's shared lock
        Lock lock = TransformationUtils.getBitmapDrawableLock();
        lock.lock();
        try {
            Canvas canvas = new Canvas(result);
            // The canvas is cleared first because a pooled bitmap can still hold old pixels.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            float cornerRadius = radius;
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
            // Detaches the bitmap from the canvas before the shared lock is released.
            canvas.setBitmap(null);
        } finally {
            lock.unlock();
        }
        // Only an intermediate copy made by toAlphaSafeBitmap goes back to the pool. The caller's
        // own bitmap is never pooled here.
        if (!source.equals(toTransform)) {
            pool.put(source);
        }
        return result;
    }

    /**
     * Returns the source itself when it is ARGB_8888 or RGBA_F16, which carry alpha; any other
     * config is drawn onto a pooled ARGB_8888 bitmap of the same size, which transform returns to
     * the pool afterwards.
     */
    private static Bitmap toAlphaSafeBitmap(Bitmap source, BitmapPool pool) {
        Bitmap.Config config = source.getConfig();
        if (Bitmap.Config.ARGB_8888.equals(config) || Bitmap.Config.RGBA_F16.equals(config)) {
            return source;
        }
        Bitmap argb = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(argb).drawBitmap(source, 0.0F, 0.0F, null);
        return argb;
    }

    @Override
    public final boolean equals(Object other) {
        boolean same = other instanceof RoundedCornersTransformation2 && this.roundingRadius == ((RoundedCornersTransformation2) other).roundingRadius ? true : false;
        return same;
    }

    @Override
    public final int hashCode() {
        // Mixes the radius with 17 and then with a fixed constant. This stays consistent with
        // equals, because both depend only on the radius.
        return Util.hashCode(-569625254, Util.hashCode(this.roundingRadius, 17));
    }
}
