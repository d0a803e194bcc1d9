/*
 * Single-method factory building an ImageFrame from a result, target and request context.
 */
package app.core;

public interface RowCreator {
    ImageFrame createItem(com.facebook.imagepipeline.image.EncodedImage result, int i, com.facebook.imagepipeline.image.QualityInfo target, com.facebook.imagepipeline.common.ImageDecodeOptions requestContext);
}
