/*
 * Lets a bitmap transformation apply to a drawable resource. The drawable is first converted into
 * a bitmap resource backed by Glide's bitmap pool. The wrapped transformation then runs on that
 * bitmap, and the result is wrapped again as a bitmap drawable resource. When conversion fails,
 * isRequired decides whether to throw or to return the input unchanged. The digest, equals and
 * hashCode come only from the wrapped transformation, so two instances that differ only in
 * isRequired compare equal.
 */
package app.core;

import android.content.Context;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.Resource;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;

import java.security.MessageDigest;

public final class DrawableTransformation implements ResourceTransformation<Drawable> {

    public final ResourceTransformation<Bitmap> bitmapTransformation;
    public final boolean isRequired;

    public DrawableTransformation(ResourceTransformation<Bitmap> bitmapTransformation, boolean isRequired) {
        super();
        this.bitmapTransformation = bitmapTransformation;
        this.isRequired = isRequired;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        this.bitmapTransformation.updateDigest(messageDigest);
    }

    @Override
    public Resource<Drawable> transform(Context context, Resource<Drawable> resource, int outWidth, int outHeight) {
        BitmapPool bitmapPool = Glide.get(context).d;
        Drawable drawable = resource.get();
        Resource<Bitmap> bitmapResource = DrawableConverter.convert(bitmapPool, drawable, outWidth, outHeight);
        if(bitmapResource == null) {
            if(this.isRequired) {
                throw new IllegalArgumentException("Unable to convert " + drawable + " to a Bitmap");
            }

            return resource;
        }

        Resource<Bitmap> transformed = this.bitmapTransformation.transform(context, bitmapResource, outWidth, outHeight);
        // If the same bitmap resource comes back, nothing was changed. That intermediate bitmap is
        // recycled and the original drawable resource is returned, so no new wrapper is built.
        if(transformed.equals(bitmapResource)) {
            transformed.recycle();
            return resource;
        }

        Resources resources = context.getResources();
        // The cast through the raw Resource type skips generic checking so the bitmap drawable
        // resource can be returned as a Resource<Drawable>.
        return (Resource<Drawable>) (Resource) new BitmapDrawableResource(resources, transformed);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DrawableTransformation && this.bitmapTransformation.equals(((DrawableTransformation)other).bitmapTransformation);
    }

    @Override
    public int hashCode() {
        return this.bitmapTransformation.hashCode();
    }
}
