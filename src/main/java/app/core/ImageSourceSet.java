/*
 * Gives access to an image's full version, thumbnail and named variants.
 */
package app.core;

import com.facebook.common.internal.ImmutableMap;

public interface ImageSourceSet {
    ImmutableMap<String, ImageSource> getAllImages();

    ImageSource getFullImage();

    ImageSource getThumbnail();
}
