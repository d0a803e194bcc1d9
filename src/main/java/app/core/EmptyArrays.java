/*
 * Shared empty arrays.
 */
package app.core;

public final class EmptyArrays {
    public static final byte[] EMPTY_BYTES = new byte[0];

    private EmptyArrays() {
    }
}
