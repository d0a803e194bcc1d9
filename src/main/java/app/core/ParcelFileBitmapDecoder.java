/*
 * Adapts a Glide bitmap decoder to ParcelFileDescriptor input. decode wraps the descriptor,
 * together with the decoder's d list and c field, in a b_2 source. It then passes that source, the
 * requested width, height and options, and the static j to the decoder's a method.
 */
package app.core;

import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.util.ArrayList;

public final class ParcelFileBitmapDecoder implements DataDecoder {
    public final com.bumptech.glide.load.resource.bitmap.a decoder;

    public ParcelFileBitmapDecoder(com.bumptech.glide.load.resource.bitmap.a bitmapDecoder) {
        decoder = bitmapDecoder;
    }

    @Override
    public final boolean canDecode(Object obj, DecodeOptions options) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj;
        // Every input is accepted; the cast only throws ClassCastException if the input is not a
        // ParcelFileDescriptor.
        return true;
    }

    @Override
    public final DecodedResource decode(Object obj, int i, int i2, DecodeOptions options) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj;
        com.bumptech.glide.load.resource.bitmap.a bitmapDecoder = decoder;
        ArrayList list = bitmapDecoder.d;
        return bitmapDecoder.a(new com.bumptech.glide.load.resource.bitmap.b.b_2(parcelFileDescriptor, list, bitmapDecoder.c), i, i2, options, com.bumptech.glide.load.resource.bitmap.a.j);
    }
}
