/*
 * Decodes an ImageDecoder.Source into a BitmapResource. The decode format, downsample strategy, a
 * boolean option and the preferred colour space are read from the load options and handed to a
 * HeaderDecodedListener, which ImageDecoder calls once the image header is known. The resulting
 * bitmap is wrapped with the bitmap pool of the concrete PooledBitmapSourceDecoder.
 */
package app.core;

import android.graphics.Bitmap;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import android.graphics.ImageDecoder;
import android.util.Log;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.PreferredColorSpace;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.io.IOException;

public abstract class BitmapSourceDecoder<T> implements ResourceDecoder {
    public final SharedArrayPool arrayPool = SharedArrayPool.getInstance();

    /**
     * Accepts any data without inspecting it. decode then casts it to ImageDecoder.Source, so
     * other data types throw ClassCastException there.
     */
    @Override
    public final boolean handles(Object data, Options loadOptions) throws IOException {
        return true;
    }

    @Override
    public final Resource decode(Object data, int i, int i2, Options loadOptions) throws IOException {
        Resource decodeSource = decodeSource((ImageDecoder.Source) data, i, i2, loadOptions);
        return decodeSource;
    }

    public final BitmapResource decodeSource(ImageDecoder.Source source, int outWidth, int outHeight, Options loadOptions) throws IOException {
        final boolean optionEnabled;
        // The cast assumes the concrete subclass is PooledBitmapSourceDecoder, whose bitmapPool
        // backs the returned resource.
        PooledBitmapSourceDecoder target = (PooledBitmapSourceDecoder) this;
        DecodeFormat format = (DecodeFormat) loadOptions.get(com.bumptech.glide.load.resource.bitmap.Downsampler.DECODE_FORMAT);
        DownsampleStrategy downsampleStrategy = (DownsampleStrategy) loadOptions.get(DownsampleStrategy.OPTION);
        // The flag is true only when the option is present and set to true; a missing option
        // counts as false.
        if (loadOptions.get(com.bumptech.glide.load.resource.bitmap.Downsampler.ALLOW_HARDWARE_CONFIG) != null && ((Boolean) loadOptions.get(com.bumptech.glide.load.resource.bitmap.Downsampler.ALLOW_HARDWARE_CONFIG)).booleanValue()) {
            optionEnabled = true;
        } else {
            optionEnabled = false;
        }
        PreferredColorSpace preferredColorSpace = (PreferredColorSpace) loadOptions.get(com.bumptech.glide.load.resource.bitmap.Downsampler.PREFERRED_COLOR_SPACE);
        // ImageDecoder calls the listener's header callback before the pixels are decoded, which
        // lets it apply the requested size, format and colour space.
        final Bitmap bitmap = ImageDecoder.decodeBitmap(source, new HeaderDecodedListener(this, outWidth, outHeight, optionEnabled, format, downsampleStrategy, preferredColorSpace));
        // Level 2 is Log.VERBOSE, so the message, for example "Decoded [200x100] for [400x200]",
        // is built only when verbose logging is enabled for this tag.
        if (Log.isLoggable("BitmapImageDecoder", 2)) {
            StringBuilder sb = new StringBuilder();
            sb.append("Decoded [");
            sb.append(bitmap.getWidth());
            sb.append("x");
            sb.append(bitmap.getHeight());
            sb.append("] for [");
            sb.append(outWidth);
            sb.append("x");
            sb.append(outHeight);
            sb.append("]");
            Log.v("BitmapImageDecoder", sb.toString());
        }
        return new BitmapResource(bitmap, target.bitmapPool);
    }
}
