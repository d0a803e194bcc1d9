/*
 * Immutable pair of a byte tag and an int value.
 */
package app.core;

public final class ByteIntPair {
    public final byte kind;
    public final int value;

    public ByteIntPair(byte kind, int value) {
        this.kind = kind;
        this.value = value;
    }
}
