/*
 * Creates decoded animated images and prepares the GIF and WebP decoders. Each decoder is created
 * once by reflection when the class loads. If its class cannot be created, the decoder stays null.
 * createImage builds the image, then releases the preview and frame handles it used. It does this
 * on success and on failure.
 */
package app.core;

import com.facebook.animated.gif.GifImage;

import java.util.ArrayList;

public final class AnimatedImageDecoders {

    public static final ImageDecoder3 gifDecoder;

    public static final ImageDecoder3 webpDecoder;

    /**
     * The constructor ignores its arguments; all state is in static fields.
     */
    public AnimatedImageDecoders(DecoderPipelineConfig config, BitmapPoolProvider bitmapPoolProvider, boolean enabled) {
    }


    static {
        ImageDecoder3 webpImageDecoder = null;
        ImageDecoder3 imageDecoder3 = null;
        // Any Throwable during creation is swallowed, leaving gifDecoder null, so users must check
        // for null.
        try {
            imageDecoder3 = (ImageDecoder3) GifImage.class.newInstance();
        } catch (Throwable ignored) {
        }
        gifDecoder = imageDecoder3;
        try {
            // Loaded by name, so a build without the WebP classes leaves webpDecoder null instead
            // of failing.
            webpImageDecoder = (ImageDecoder3) Class.forName("com.facebook.animated.webp.WebPImage").newInstance();
        } catch (Throwable ignored) {
        }
        webpDecoder = webpImageDecoder;
    }

    public static ImageResult createImage(String sourceUri, ImageRequestContext imageRequestContext, AnimatedSource animatedSource) {
        // Throws NullPointerException at once if the context is null.
        imageRequestContext.getClass();
        ImageBuildParams params = new ImageBuildParams(animatedSource);
        params.previewRef = null;
        params.frameRefs = null;
        params.source = sourceUri;
        try {
            DecodedImageBuilder image = new DecodedImageBuilder(params);
            // Each handle is closed and its reference cleared, so a handle is never closed twice.
            ClosableHandle.closeSafely((ClosableHandle) params.previewRef);
            params.previewRef = null;
            ClosableHandle.closeAllSafely((ArrayList) params.frameRefs);
            params.frameRefs = null;
            ImageResult result = new ImageResult();
            result.image = image;
            result.valid = true;
            return result;
        } catch (Throwable th) {
            // The same cleanup runs on failure before the error is rethrown, so handles are never
            // left open.
            ClosableHandle.closeSafely((ClosableHandle) params.previewRef);
            params.previewRef = null;
            ClosableHandle.closeAllSafely((ArrayList) params.frameRefs);
            params.frameRefs = null;
            throw th;
        }
    }
}
