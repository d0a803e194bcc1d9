/*
 * Transforms a resource that may hold a bitmap or a GIF. The bitmap transformer is used first, and
 * a GIF transformation built from the same pool and transformer is the fallback. transform returns
 * a new wrapper only when the chosen transformer returned a different resource; otherwise it
 * returns the input unchanged.
 */
package app.core;

import android.graphics.Bitmap;

public final class CompositeImageTransformation implements ResultTransformer<ImageOrGifResource> {
    public final BitmapTransformer bitmapTransformation;
    public final CompositeTransformation gifTransformation;

    public CompositeImageTransformation(BitmapPool pool, BitmapTransformer transformer) {
        CompositeTransformation unitTransformation = new CompositeTransformation(pool, transformer);
        bitmapTransformation = transformer;
        gifTransformation = unitTransformation;
    }

    @Override
    public final RecyclableResource<ImageOrGifResource> transform(RecyclableResource<ImageOrGifResource> recyclableResource, int i, int i2) {
        RecyclableResource<Bitmap> bitmapResource = recyclableResource.get().bitmapResource;
        RecyclableResource<GifData> gifResource = recyclableResource.get().gifResource;
        // The bitmap branch comes first: when a bitmap and transformer exist, the GIF is never
        // transformed, even if one is present.
        if (!(bitmapResource == null || bitmapTransformation == null)) {
            RecyclableResource<Bitmap> transformed = bitmapTransformation.transform(bitmapResource, i, i2);
            if (!bitmapResource.equals(transformed)) {
                // The untouched GIF part is carried over, so the new resource keeps both halves.
                ImageOrGifResource combined = new ImageOrGifResource(transformed, recyclableResource.get().gifResource);
                return new BitmapPairResource(combined);
            }
        } else if (!(gifResource == null || gifTransformation == null)) {
            RecyclableResource transformed = this.gifTransformation.transform(gifResource, i, i2);
            if (!gifResource.equals(transformed)) {
                ImageOrGifResource combined = new ImageOrGifResource(recyclableResource.get().bitmapResource, transformed);
                return new BitmapPairResource(combined);
            }
        }
        return recyclableResource;
    }

    @Override
    public final String getId() {
        // The id comes from the bitmap transformer alone, so both branches report the same
        // identifier.
        return bitmapTransformation.getId();
    }
}
