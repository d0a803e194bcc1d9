/*
 * Adapts a ByteBuffer source to the wrapped bitmap decoder. a accepts every source
 * unconditionally, and b wraps the buffer before delegating with the requested width, height and
 * options.
 */
package app.core;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Decodes an image from a ByteBuffer to a Bitmap.
 */
public final class ByteBufferBitmapDecoder implements n24 {
    public final com.bumptech.glide.load.resource.bitmap.a bitmapDecoder;

    public ByteBufferBitmapDecoder(com.bumptech.glide.load.resource.bitmap.a bitmapDecoder) {
        this.bitmapDecoder = bitmapDecoder;
    }

    @Override
    public final boolean a(Object source, li3 options) throws IOException {
        return true;
    }

    @Override
    public final h24 b(Object source, int width, int height, li3 options)
            throws IOException {
        // A source that is not a ByteBuffer throws ClassCastException here, even though a accepted
        // it.
        ByteBuffer buffer = (ByteBuffer) source;
        return bitmapDecoder.a(new com.bumptech.glide.load.resource.bitmap.b.a(new en.a(buffer), bitmapDecoder.d, bitmapDecoder.c),
                width, height, options, com.bumptech.glide.load.resource.bitmap.a.j);
    }
}
