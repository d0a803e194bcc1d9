/*
 * Supplies metadata and a timestamp, and applies Exif fields to an ExifData.a.
 */
package app.core;

import androidx.camera.core.impl.utils.ExifData;

public interface ExifMetadataSource {
    void applyExifData(ExifData.a aVar);

    cr4 getMetadata();

    long getTimestamp();
}
