/*
 * Wraps an image in the parent type while reporting an overriding width and height and a supplied
 * ExifMetadataSource. The size is fixed at construction: a given Size wins, and with null the
 * dimensions read through the parent at that moment are kept.
 */
package app.core;

import android.util.Size;

public final class ResizedImageProxy extends androidx.camera.core.h {
    public final ExifMetadataSource imageInfo;
    public final int overrideHeight;
    public final int overrideWidth;

    public ResizedImageProxy(androidx.camera.core.m image, Size size, ExifMetadataSource exifMetadata) {
        super(image);
        // Example: a 640x480 image with Size 320x240 reports 320 and 240, and with null it reports
        // 640 and 480.
        if (size == null) {
            this.overrideWidth = super.getWidth();
            this.overrideHeight = super.getHeight();
        } else {
            this.overrideWidth = size.getWidth();
            this.overrideHeight = size.getHeight();
        }
        this.imageInfo = exifMetadata;
    }

    @Override // androidx.camera.core.h
    public final synchronized int getHeight() {
        return this.overrideHeight;
    }

    @Override // androidx.camera.core.h
    public final synchronized int getWidth() {
        return this.overrideWidth;
    }

    /**
     * Returns the metadata given to the constructor instead of anything from the parent.
     */
    @Override // androidx.camera.core.h
    public final ExifMetadataSource q() {
        return this.imageInfo;
    }
}
