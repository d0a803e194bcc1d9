/*
 * Byte stream whose backing array and fill count can be read without the copy toByteArray makes.
 * Only the first getCount bytes of getBuffer hold written data.
 */
package app.core;

import java.io.ByteArrayOutputStream;

/**
 * A ByteArrayOutputStream that exposes its internal buffer.
 */
public final class ExposedByteArrayStream extends ByteArrayOutputStream {
    /**
     * Constructs a new ByteArrayOutputStream with a default size of {@code size} bytes.
     * If more than {@code size} bytes are written to this instance, the underlying byte array will
     * expand.
     */
    public ExposedByteArrayStream(int size) {
        super(size);
    }

    /**
     * The array is replaced when writes grow it, so fetch it again after writing.
     */
    public byte[] getBuffer() {
        return buf;
    }

    public int getCount() {
        return count;
    }
}
