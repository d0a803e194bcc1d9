/*
 * Contract for an image decoder. canDecode and canHandle report whether an input or a channel is
 * supported, decode turns an encoded input into RequestParams and may throw IOException, and
 * getIdentifier returns a name for the decoder.
 */
package app.core;

import android.graphics.ColorSpace;

import java.io.IOException;

public interface ImageDecoder2 {

    public boolean canDecode(com.facebook.imagepipeline.image.EncodedImage ref, DecodeOptions options, ResizeHint resizeHint);

    public RequestParams decode(com.facebook.imagepipeline.image.EncodedImage ref, EncodedInput input, DecodeOptions options, ResizeHint resizeHint, ColorSpace colorSpace) throws IOException;

    public boolean canHandle(ChannelInfo2 channelInfo);

    String getIdentifier();
}
