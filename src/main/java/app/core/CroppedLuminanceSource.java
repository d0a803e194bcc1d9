/*
 * Exposes a rectangular window of a row-major luminance byte buffer as a LuminanceSource, without
 * copying when it is built. The constructor stores the whole buffer and the window's offset.
 * getMatrix and getRow then copy bytes out of that window on demand.
 */
package app.core;

import com.google.zxing.LuminanceSource;

public final class CroppedLuminanceSource extends LuminanceSource {

    public final byte[] data;
    public final int dataWidth;
    public final int dataHeight;
    public final int left;
    public final int top;

    public CroppedLuminanceSource(byte[] data, int dataWidth, int dataHeight, int left, int top, int width, int height) {
        super(width, height);
        // Only the right and bottom edges of the window are checked against the buffer size.
        if (left + width > dataWidth || top + height > dataHeight) {
            throw new IllegalArgumentException("Crop rectangle does not fit within image data.");
        }
        this.data = data;
        this.dataWidth = dataWidth;
        this.dataHeight = dataHeight;
        this.left = left;
        this.top = top;
    }

    @Override
    public final byte[] getMatrix() {
        int width = this.width;
        int height = this.height;
        int dataWidth = this.dataWidth;
        // When the window covers the whole buffer, the stored array itself is returned rather than
        // a copy, so writes to the result change the source data.
        if (width == dataWidth && height == this.dataHeight) {
            return this.data;
        }
        int area = width * height;
        byte[] matrix = new byte[area];
        // This is the index of the window's top-left pixel; for example, dataWidth 640, top 50 and
        // left 100 give 50*640+100 = 32100.
        int inputOffset = (this.top * dataWidth) + this.left;
        // With full-width rows the window is one contiguous run of bytes, so a single copy is
        // enough.
        if (width == dataWidth) {
            System.arraycopy(this.data, inputOffset, matrix, 0, area);
            return matrix;
        }
        byte[] source = this.data;
        // Otherwise each row is copied on its own, and the source offset steps forward by one full
        // buffer row per line.
        for (int y = 0; y < height; y++) {
            System.arraycopy(source, inputOffset, matrix, y * width, width);
            inputOffset += dataWidth;
        }
        return matrix;
    }

    @Override
    public final byte[] getRow(int y, byte[] row) {
        if (y < 0 || y >= this.height) {
            throw new IllegalArgumentException(CompositeHelper.appendInt("Requested row is outside the image: ", y));
        }
        int width = this.width;
        // A supplied row array is reused when it holds at least width bytes; otherwise a new one
        // is allocated, so callers must use the returned array.
        if (row == null || row.length < width) {
            row = new byte[width];
        }
        System.arraycopy(this.data, ((y + this.top) * this.dataWidth) + this.left, row, 0, width);
        return row;
    }
}
