/*
 * Holds one frame's pixel buffer with its size and strides, plus a crop rectangle that can be set
 * afterwards.
 */
package app.core;

import android.graphics.Rect;

public final class PreviewFrame {
    public final byte[] data;
    public Rect cropRect;
    public final int width;
    public final int height;
    public final int pixelStride;
    public final int rowStride;

    public PreviewFrame(byte[] data, int width, int height, int rowStride, int pixelStride) {
        this.data = data;
        this.width = width;
        this.height = height;
        this.pixelStride = pixelStride;
        this.rowStride = rowStride;

        // Only width times height bytes are required, so a 640x480 frame needs at least 307200.
        // The row and pixel strides play no part in this check.
        int length = width * height;
        if (length > data.length) {
            throw new IllegalArgumentException(
                    new StringBuilder("Image data does not match the resolution. ").append(width).append("x").append(height)
                            .append(" > ").append(data.length).toString());
        }
    }
}
