package app.core;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

/**
 * Decoder for sources that are already Drawables: every source is accepted, a non-null Drawable is
 * wrapped in a PlainDrawableResource and a null source yields null. Width, height and options play
 * no part in the result.
 */
public final class DrawableDecoder implements ResourceDecoder {
    @Override
    public final boolean handles(Object source, Options options) throws IOException {
        Drawable drawable = (Drawable) source;
        return true;
    }

    @Override
    public final Resource decode(Object source, int width, int height, Options options) throws IOException {
        Drawable drawable = (Drawable) source;
        if (drawable != null) {
            return new PlainDrawableResource(drawable);
        }
        return null;
    }
}
