/*
 * Creates an ImageWriter that queues images of the given format into the surface, with at most
 * maxImages images at a time.
 */
package app.core;

import android.media.ImageWriter;
import android.view.Surface;

public final class ImageWriterFactory {
    public static ImageWriter create(Surface surface, int maxImages, int format) {
        return ImageWriter.newInstance(surface, maxImages, format);
    }
}
