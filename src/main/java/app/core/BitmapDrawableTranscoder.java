/*
 * Turns a pooled Bitmap resource into a resource holding a CircularBitmapDrawable, built from the
 * Resources and BitmapPool given at construction.
 */
package app.core;

import android.content.res.Resources;
import android.graphics.Bitmap;

public final class BitmapDrawableTranscoder implements DataLoadProvider<Bitmap, CircularBitmapDrawable> {
    public final BitmapPool bitmapPool;
    public final Resources resources;

    public BitmapDrawableTranscoder(Resources resources, BitmapPool bitmapPool) {
        this.resources = resources;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public final String getId() {
        // A fixed identifier, the same for every instance whatever resources or pool it holds.
        return "GlideBitmapDrawableTranscoder.cn.extend.glide.load.resource.transcode";
    }

    @Override
    public final RecyclableResource<CircularBitmapDrawable> transcode(RecyclableResource<Bitmap> bitmapRecyclableResource) {
        // The same Bitmap object is passed into the drawable's state, and the returned wrapper
        // receives the pool.
        Bitmap bitmap = bitmapRecyclableResource.get();
        return new BitmapResourceWrapper(new CircularBitmapDrawable(this.resources, new CircularBitmapDrawable.BitmapState(bitmap)), this.bitmapPool);
    }
}
