/*
 * The bytes of a protocol-buffer bytes field.
 */
package app.core;

public final class ByteArrayHolder {
    public static final ByteArrayHolder EMPTY = new ByteArrayHolder(new byte[0]);

    public final byte[] bytes;

    public ByteArrayHolder(byte[] bytes) {
        this.bytes = bytes;
    }
}
