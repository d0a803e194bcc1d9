/*
 * Immutable pair that holds a byte type and an int count.
 */
package app.core;

public final class ByteIntPair2 {
    public final byte type;

    public final int count;

    public ByteIntPair2(byte type, int count) {
        this.type = type;
        this.count = count;
    }
}
