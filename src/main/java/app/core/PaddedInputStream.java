/*
 * Input stream wrapper that, once the wrapped stream reports end of data, serves the bytes of a
 * padding array before finally returning -1. readPos tracks how much padding has been consumed,
 * and mark and reset save and restore it along with the wrapped stream's own mark.
 */
package app.core;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class PaddedInputStream extends FilterInputStream {

    public final byte[] buffer;
    public int readPos;
    public int markPos;

    @Override
    public final int read() throws IOException {
        int value = in.read();
        if (value == -1) {
            // End is reported only after all padding bytes have been served.
            if (readPos >= buffer.length) {
                return -1;
            }
            value = buffer[readPos++] & 0xff;
        }
        return value;
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public final int read(byte[] buffer, int offset, int count) throws IOException {
        int value = in.read(buffer, offset, count);
        if (value == -1) {
            // A zero-length read at the end returns 0 rather than -1.
            if (count == 0) {
                return 0;
            }
            int i;
            for (i = 0; i < count; i++) {
                int value2;
                if (readPos >= this.buffer.length) {
                    value2 = -1;
                } else {
                    byte[] bArr2 = this.buffer;
                    int i2 = readPos;
                    readPos = i2 + 1;
                    value2 = bArr2[i2] & 0xff;
                }
                if (value2 == -1) {
                    break;
                }
                buffer[offset + i] = (byte) value2;
            }
            // Returns the number of padding bytes copied, e.g. 3 remaining with count 8 gives 3;
            // -1 only when no padding remains.
            value = i > 0 ? i : -1;
        }
        return value;
    }

    @Override
    public final void mark(int readLimit) {
        if (in.markSupported()) {
            super.mark(readLimit);
            this.markPos = this.readPos;
        }
    }

    @Override
    public final void reset() throws IOException {
        if (!in.markSupported()) {
            throw new IOException("mark is not supported");
        }
        in.reset();
        // Reset also rewinds padding consumption, so padding read after the mark is served again.
        readPos = markPos;
    }

    public PaddedInputStream(InputStream source, byte[] padding) {
        super(source);
        this.buffer = padding;
    }
}
