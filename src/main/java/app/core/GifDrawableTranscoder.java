/*
 * Transcoder that turns a resource holding either a bitmap or a GIF into one drawable resource.
 * When the wrapped bitmap resource is present, it is delegated to the BitmapDrawableTranscoder.
 * Otherwise the GIF resource is returned unchanged, cast through the raw type.
 */
package app.core;

import android.graphics.Bitmap;

public final class GifDrawableTranscoder implements ResourceTranscoder<ImageOrGifResource, BaseAnimatedDrawable> {
    public final BitmapDrawableTranscoder pool;

    public GifDrawableTranscoder(BitmapDrawableTranscoder pool) {
        this.pool = pool;
    }

    @Override
    public final RecyclableResource<BaseAnimatedDrawable> transcode(RecyclableResource<ImageOrGifResource> resource) {
        ImageOrGifResource gifRootView = resource.get();

        RecyclableResource<Bitmap> bitmapResource = gifRootView.bitmapResource;
        // The bitmap takes precedence, so the GIF is ignored whenever both are set.
        if (bitmapResource != null) {
            return (RecyclableResource<BaseAnimatedDrawable>) (RecyclableResource) this.pool.transcode(bitmapResource);
        } else {
            return (RecyclableResource<BaseAnimatedDrawable>) (RecyclableResource) gifRootView.gifResource;
        }
    }

    @Override
    public final String getId() {
        return "GifBitmapWrapperDrawableTranscoder.cn.extend.glide.load.resource.transcode";
    }
}
