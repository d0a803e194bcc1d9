/*
 * Wraps an ImageOrGifResource, which carries a bitmap resource, a GIF resource or both, as one
 * RecyclableResource. The size comes from the bitmap when one is present and otherwise from the
 * GIF. Recycling frees whichever of the two is non-null.
 */
package app.core;

import android.graphics.Bitmap;
import com.bumptech.glide.load.resource.gif.GifDrawableResource;

public final class BitmapPairResource implements RecyclableResource {
    public final ImageOrGifResource value;

    public BitmapPairResource(ImageOrGifResource value) {
        this.value = value;
    }

    @Override
    public final Object get() {
        return value;
    }

    /**
     * When bitmapResource is null, gifResource supplies the size, so at least one of the two must
     * be set.
     */
    @Override
    public final int getSize() {
        ImageOrGifResource value = this.value;
        RecyclableResource<Bitmap> bitmapResource = value.bitmapResource;
        if (bitmapResource != null) {
            return bitmapResource.getSize();
        }
        return value.gifResource.getSize();
    }

    @Override
    public final void recycle() {
        ImageOrGifResource value = this.value;
        RecyclableResource<Bitmap> bitmapResource = value.bitmapResource;
        if (bitmapResource != null) {
            bitmapResource.recycle();
        }

        RecyclableResource<GifDrawableResource> gifResource = value.gifResource;
        if (gifResource != null) {
            gifResource.recycle();
        }
    }
}
