/*
 * Decodes an image stream into either an animated GIF resource or a bitmap resource.
 * decodeResource borrows a byte buffer from ByteArrayPool3, passes it to decodeStream and returns
 * it to the pool in a finally block, then wraps any result in BitmapPairResource. decodeStream
 * reads the header to try the GIF decoder first and falls back to the bitmap decoder, both reading
 * the same buffered stream.
 */
package app.core;

import android.graphics.Bitmap;
import com.bumptech.glide.load.resource.gif.GifDrawableResource;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.InputStream;

import app.core.aj;

public final class GifOrBitmapDecoder implements ResourceDecoder2<InputStreamHolder, ImageOrGifResource> {
    public final ResourceDecoder2<InputStreamHolder, Bitmap> bitmapDecoder;
    /**
     * Filled lazily by getId and reused afterwards.
     */
    public String cachedId;
    public final aj arrayPool;
    public final ResourceDecoder2<InputStream, GifDrawableResource> gifDecoder;

    public GifOrBitmapDecoder(ResourceDecoder2<InputStreamHolder, Bitmap> bitmapDecoder, ResourceDecoder2<InputStream, GifDrawableResource> gifDecoder, aj arrayPool) {
        this.bitmapDecoder = bitmapDecoder;
        this.gifDecoder = gifDecoder;
        this.arrayPool = arrayPool;
    }

    public ImageOrGifResource decodeStream(InputStreamHolder inputStreamHolder, int width, int height, byte[] buffer) {
        InputStream inputStream = inputStreamHolder.stream;
        if (inputStream != null) {
            // The buffered wrapper reads through the pooled buffer, so it must not outlive the
            // decodeResource call that supplies that buffer.
            RecyclableBufferedInputStream recyclableBufferedInputStream = new RecyclableBufferedInputStream(inputStream, buffer);
            // Marking before the header parser reads lets reset rewind, so the chosen decoder sees
            // the stream from its first byte; the parser must stay within the 2048 marked bytes
            // for reset to succeed.
            recyclableBufferedInputStream.mark(2048);
            ImageHeaderParser.ImageType imageType = new ImageHeaderParser(recyclableBufferedInputStream).b();
            recyclableBufferedInputStream.reset();
            ImageOrGifResource imageOrGifResource = null;
            if (imageType == ImageHeaderParser.ImageType.GIF) {
                RecyclableResource gifResource = this.gifDecoder.decodeResource(width, height, recyclableBufferedInputStream);
                if (gifResource != null) {
                    GifDrawableResource gifDrawableResource = (GifDrawableResource) gifResource.get();
                    // 多帧保留GIF，单帧只取首帧位图
                    if (gifDrawableResource.frameDecoder.gifHeader.frameCount > 1) {
                        imageOrGifResource = new ImageOrGifResource(null, gifResource);
                    } else {
                        // Here the GIF resource itself is not kept; only its first-frame bitmap is
                        // wrapped, together with arrayPool.
                        imageOrGifResource = new ImageOrGifResource(new BitmapResource2(gifDrawableResource.drawableState.firstFrame, this.arrayPool), null);
                    }
                }
            }
            // Null here means the data was not a GIF or the GIF decoder returned nothing; in both
            // cases the bitmap decoder gets the rewound stream.
            if (imageOrGifResource != null) {
                return imageOrGifResource;
            }
            // The descriptor from the original holder is carried over; only the stream is swapped
            // for the buffered one.
            RecyclableResource bitmapResource = this.bitmapDecoder.decodeResource(width, height, new InputStreamHolder(recyclableBufferedInputStream, inputStreamHolder.descriptor));
            if (bitmapResource != null) {
                return new ImageOrGifResource(bitmapResource, null);
            }
            return null;
        }
        // With no stream the holder goes to the bitmap decoder unchanged and the GIF check is
        // skipped.
        RecyclableResource resource = this.bitmapDecoder.decodeResource(width, height, inputStreamHolder);
        if (resource != null) {
            return new ImageOrGifResource(resource, null);
        }
        return null;
    }

    @Override
    public String getId() {
        if (this.cachedId == null) {
            // Joins both decoders' ids, GIF first, so the id changes if either decoder's id does.
            this.cachedId = this.gifDecoder.getId() + this.bitmapDecoder.getId();
        }
        return this.cachedId;
    }

    @Override
    public RecyclableResource<ImageOrGifResource> decodeResource(int width, int height, InputStreamHolder data) {
        ByteArrayPool3 pool = ByteArrayPool3.INSTANCE;
        byte[] bytes = pool.obtain();
        ImageOrGifResource decodeStream;
        try {
            decodeStream = decodeStream(data, width, height, bytes);
        } finally {
            pool.release(bytes);
        }
        if (decodeStream != null) {
            return new BitmapPairResource(decodeStream);
        }
        return null;
    }
}
