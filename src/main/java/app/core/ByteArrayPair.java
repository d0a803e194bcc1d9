/*
 * Holds a key byte array and a value byte array as given, without copying either.
 */
package app.core;

public final class ByteArrayPair {
    public final byte[] keyBytes;
    public final byte[] valueBytes;

    public ByteArrayPair(byte[] keyBytes, byte[] valueBytes) {
        this.keyBytes = keyBytes;
        this.valueBytes = valueBytes;
    }
}
