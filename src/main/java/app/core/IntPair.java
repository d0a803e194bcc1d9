/*
 * Mutable holder for two ints, first and second, both starting at zero.
 */
package app.core;

public final class IntPair {
    public int first;
    public int second;
}
