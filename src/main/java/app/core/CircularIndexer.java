/*
 * Maps any int into 0..size-1 by wrapping around the size given at construction.
 */
package app.core;

public final class CircularIndexer {
    public final int size;

    public CircularIndexer(int i) {
        this.size = i;
    }

    public final int wrapIndex(int i) {
        int i2 = this.size;
        // For example, with size 5, index 7 gives 2, and index -2 gives remainder -2, which
        // becomes 3. A size of 0 throws ArithmeticException here.
        int i3 = i % i2;
        Integer valueOf = Integer.valueOf(i3);
        // A negative remainder is shifted into range by adding the size
        if (valueOf.intValue() < 0) {
            valueOf = null;
        }
        return valueOf != null ? valueOf.intValue() : i3 + i2;
    }
}
