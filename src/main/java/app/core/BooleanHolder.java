/*
 * Immutable wrapper for one boolean fixed at construction.
 */
package app.core;

public final class BooleanHolder {
    public final boolean value;

    public BooleanHolder(boolean value) {
        this.value = value;
    }
}
