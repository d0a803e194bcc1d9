/*
 * Glide bitmap transformation that redraws a bitmap with rounded corners of a fixed radius.
 * Equality, hashing and the disk cache key all depend only on the radius, so Glide treats
 * transforms with equal radii as the same cached result.
 */
package app.core;

import android.content.res.Resources;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

public final class RoundedCornerTransform extends BitmapTransformation
{

    private static final String ID = "com.bumptech.glide.transformations.GlideRoundTransform";
    private static final byte ID_BYTES[] = "com.bumptech.glide.transformations.GlideRoundTransform".getBytes(Charset.forName("UTF-8"));
    private float radius;

    public RoundedCornerTransform(int i)
    {
        radius = 0.0F;
        float f = i;
        // The argument is scaled by the system display density; for example, 8 at density 2.0
        // gives a 16-pixel radius.
        radius = f * Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj instanceof RoundedCornerTransform)
        {
            RoundedCornerTransform other = (RoundedCornerTransform)obj;
            return radius == other.radius;
        } else
        {
            return false;
        }
    }

    @Override
    public final int hashCode()
    {
        float f = radius;
        // Mixes the radius bits so that equal radii hash alike, which matches equals.
        return com.bumptech.glide.util.Util.hashCode(356303905, com.bumptech.glide.util.Util.hashCode(Float.floatToIntBits(f), 17));
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messagedigest)
    {
        messagedigest.update(ID_BYTES);
        // Four big-endian bytes of the radius follow the ID, so each radius gets its own cache
        // key.
        messagedigest.update(ByteBuffer.allocate(4).putFloat(radius).array());
    }

    @Override
    public final Bitmap transform(BitmapPool bitmappool4, Bitmap bitmap, int i, int j)
    {
        if (bitmap == null)
        {
            return null;
        }
        android.graphics.Bitmap.Config config = android.graphics.Bitmap.Config.ARGB_8888;
        // The output has the source's width and height in ARGB_8888; it is taken from the pool
        // when available and created otherwise.
        Bitmap result = bitmappool4.get(bitmap.getWidth(), bitmap.getHeight(), config);
        if (result == null)
        {
            result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), config);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        Shader.TileMode mode = Shader.TileMode.CLAMP;
        // With the source as a CLAMP-tiled shader, only the area inside the rounded rectangle is
        // painted with source pixels.
        paint.setShader(new BitmapShader(bitmap, mode, mode));
        paint.setAntiAlias(true);
        RectF rectf = new RectF(0.0F, 0.0F, bitmap.getWidth(), bitmap.getHeight());
        float f = radius;
        canvas.drawRoundRect(rectf, f, f, paint);
        return result;
    }
}
