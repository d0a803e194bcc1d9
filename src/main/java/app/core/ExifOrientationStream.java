/*
 * Wraps an input stream and splices extra bytes into it. After the first two bytes of the wrapped
 * data, readers get the fixed EXIF_HEADER block, then one orientation byte, and then the rest of
 * the wrapped stream. A position counter, advanced by both read methods and by skip, decides where
 * each byte comes from. Positions 0–1 and everything past EXIF_LENGTH come from the wrapped
 * stream, positions 2 to EXIF_LENGTH − 1 come from the header, and position EXIF_LENGTH is the
 * orientation.
 */
package app.core;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExifOrientationStream extends FilterInputStream {
    public static final byte[] EXIF_HEADER;
    public static final int EXIF_LENGTH;

    /**
     * Counts the bytes handed out so far, header and orientation included; it only grows.
     */
    public int position;
    public final byte orientation;

    static {
        byte[] header = new byte[]{-1, -31, 0, 28, 69, 120, 105, 102, 0, 0, 77, 77, 0, 42, 0, 0, 0, 8, 0, 1, 1, 18, 0, 3, 0, 0, 0, 1, 0};
        EXIF_HEADER = header;
        EXIF_LENGTH = 31;
    }

    public ExifOrientationStream(InputStream in, int orientation) {
        super(in);
        // Accepts orientations from -1 to 8 inclusive and throws IllegalArgumentException for
        // anything else.
        if (orientation >= -1) {
            if (orientation <= 8) {
                this.orientation = (byte) orientation;
                return;
            }
        }

        StringBuilder sb = new StringBuilder();
        sb.append("Cannot add invalid orientation: ");
        sb.append(orientation);
        throw new IllegalArgumentException(sb.toString());
    }

    @Override
    public final void mark(int readlimit) {
        // The position counter cannot be rewound, so marking is refused.
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean markSupported() {
        return false;
    }

    @Override
    public final int read() throws IOException {
        int b;
        int position = this.position;
        if (position >= 2) {
            if (position <= EXIF_LENGTH) {
                if (position != EXIF_LENGTH) {
                    b = EXIF_HEADER[this.position - 2] & 255;
                } else {
                    b = this.orientation;
                }
            } else {
                b = super.read();
            }
        } else {
            b = super.read();
        }
        if (b != -1) {
            this.position++;
        }
        return b;
    }

    @Override
    public final void reset() throws IOException {
        throw new UnsupportedOperationException();
    }

    @Override
    public final long skip(long byteCount) throws IOException {
        long skipped = super.skip(byteCount);
        if (skipped > 0) {
            this.position += (int) skipped;
        }
        return skipped;
    }

    @Override
    public final int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        int numBytes;
        if (this.position > EXIF_LENGTH) {
            numBytes = super.read(buffer, byteOffset, byteCount);
        } else {
            int i = this.position;
            if (i == EXIF_LENGTH) {
                numBytes = 1;
                buffer[byteOffset] = this.orientation;
            } else if (i < 2) {
                // Reads at most the bytes left before position 2, so the header always starts
                // exactly at position 2.
                numBytes = super.read(buffer, byteOffset, 2 - i);
            } else {
                // Copies no further than the header's end; for example, at position 10 with
                // byteCount 50, only 31 − 10 = 21 bytes are copied.
                numBytes = Math.min(EXIF_LENGTH - i, byteCount);
                System.arraycopy(EXIF_HEADER, this.position - 2, buffer, byteOffset, numBytes);
            }
        }
        if (numBytes > 0) {
            this.position += numBytes;
        }
        return numBytes;
    }
}
