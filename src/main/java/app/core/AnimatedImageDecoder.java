/*
 * Decodes an encoded animated GIF held in a pooled byte buffer into an animated image result. On
 * first use, createItem builds the factory's decoder set and stores it in the factory's field e,
 * so later calls reuse that instance. It then takes the static GIF decoder and decodes either from
 * a Java ByteBuffer or from native memory. The buffer reference is cloned for the duration of the
 * decode and closed in finally, so the caller's own reference is left as it was.
 */
package app.core;

import android.graphics.Bitmap;
import com.facebook.imagepipeline.image.QualityInfo;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.common.references.CloseableReference;

import com.facebook.animated.gif.GifImage;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl;

public final class AnimatedImageDecoder implements RowCreator {
    public final AnimatedFactoryV2Impl factory;

    public AnimatedImageDecoder(AnimatedFactoryV2Impl animatedFactoryV2Impl) {
        this.factory = animatedFactoryV2Impl;
    }

    @Override
    public final ImageFrame createItem(com.facebook.imagepipeline.image.EncodedImage encodedImage, int i, QualityInfo imageDecodeOptions, ImageRequestContext imageDecodingOptions) {
        AnimatedFactoryV2Impl animatedFactoryV2Impl = this.factory;
        if (animatedFactoryV2Impl.e == null) {
            ImagePipelineConfig config = new ImagePipelineConfig(animatedFactoryV2Impl);
            animatedFactoryV2Impl.e = new AnimatedImageDecoders(config, animatedFactoryV2Impl.a, animatedFactoryV2Impl.k);
        }
        AnimatedImageDecoders animatedImageDecoders = animatedFactoryV2Impl.e;
        Bitmap.Config bitmapConfig = imageDecodingOptions.bitmapConfig;
        animatedImageDecoders.getClass();
        ImageDecoder3 imageDecoder = AnimatedImageDecoders.gifDecoder;
        // With no GIF decoder present, the call fails at once with UnsupportedOperationException
        // instead of attempting a decode.
        if (imageDecoder == null) {
            throw new UnsupportedOperationException("To encode animated gif please add the dependency to the animated-gif module");
        }
        CloseableReference result = CloseableReference.cloneOrNull(encodedImage.byteBufferRef);
        // getClass() serves as a null check: a null clone throws NullPointerException here, before
        // the try, so finally never calls close on null.
        result.getClass();
        try {
            PooledByteBuffer buffer = (PooledByteBuffer) result.get();
            // A buffer that exposes a ByteBuffer is decoded from it; otherwise the decoder reads
            // size() bytes starting at the native pointer.
            GifImage image = buffer.getByteBuffer() != null ? imageDecoder.decodeFromByteBuffer(buffer.getByteBuffer(), imageDecodingOptions) : imageDecoder.decodeFromNativeMemory(buffer.getNativePtr(), buffer.size(), imageDecodingOptions);
            return AnimatedImageDecoders.createImage(encodedImage.source, imageDecodingOptions, image);
        } finally {
            result.close();
        }
    }
}
