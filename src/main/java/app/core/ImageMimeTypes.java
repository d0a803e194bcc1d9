/*
 * Shared array of three image MIME types: JPEG, PNG and WebP.
 */
package app.core;

public final class ImageMimeTypes {
    public static final String[] imageMimeTypes = new String[]{"image/jpeg", "image/png", "image/webp"};
}
