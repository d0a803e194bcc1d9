/*
 * Transcodes a bitmap resource into JPEG bytes at quality 100, recycling the source resource once
 * it has been compressed.
 */
package app.core;

import android.graphics.Bitmap;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

import java.io.ByteArrayOutputStream;

public final class BitmapJpegEncoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    public final int quality = 100;

    @Override
    public final Resource<byte[]> transcode(Resource<Bitmap> resource, Options loadOptions) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        resource.get().compress(this.format, this.quality, byteArrayOutputStream);
        // The pixels are already encoded into the stream, so the input resource must not be used
        // after this returns.
        resource.recycle();
        return new BytesResource(byteArrayOutputStream.toByteArray());
    }
}
