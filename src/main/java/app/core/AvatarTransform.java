/*
 * Glide transformation for avatar pictures: rounds the corners by 4 dp, the radius of the drawn
 * text avatars, so loaded pictures and placeholders have the same shape. All instances are equal
 * and share one cache key.
 */
package app.core;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public final class AvatarTransform extends BitmapTransformation {
    private static final byte[] ID_BYTES = "app.core.AvatarTransform.4dp".getBytes(Charset.forName("UTF-8"));
    private final RoundedCornerTransform corners = new RoundedCornerTransform(4);

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return corners.transform(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof AvatarTransform;
    }

    @Override
    public int hashCode() {
        return AvatarTransform.class.getName().hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
