/*
 * Immutable holder of one int, fixed at construction and read through getValue.
 */
package app.core;

public final class IntValueHolder {
    public final int value;

    public IntValueHolder(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
