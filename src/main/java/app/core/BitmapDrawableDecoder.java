/*
 * Turns a Bitmap decoder into a BitmapDrawable decoder. handles defers entirely to the wrapped
 * decoder. decode runs the wrapped decoder at the requested width and height, then wraps the
 * Bitmap resource together with the Resources in a BitmapDrawableResource. Only the wrapped
 * decoder touches the source data.
 */
package app.core;

import android.content.res.Resources;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;

public final class BitmapDrawableDecoder<DataType> implements ResourceDecoder<DataType, BitmapDrawable> {
    public final Resources resources;
    public final ResourceDecoder<DataType, Bitmap> bitmapDecoder;

    public BitmapDrawableDecoder(Resources resources, ResourceDecoder<DataType, Bitmap> decoder) {
        this.resources = resources;
        this.bitmapDecoder = decoder;
    }

    @Override
    public final boolean handles(DataType source, Options options) throws IOException {
        return this.bitmapDecoder.handles(source, options);
    }

    @Override
    public final Resource<BitmapDrawable> decode(DataType source, int width, int height, Options options) throws IOException {
        Resource<Bitmap> bitmapResource = this.bitmapDecoder.decode(source, width, height, options);
        // A null from the wrapped decoder is passed on as null rather than wrapped, so callers
        // must treat null as a failed decode.
        if (bitmapResource == null) {
            return null;
        }
        return new BitmapDrawableResource(this.resources, bitmapResource);
    }
}
