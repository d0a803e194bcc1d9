/*
 * Maps any int into 0..size-1 by wrapping around the size given at construction.
 */
package app.core;

public final class CircularIndexer {
    public final int size;

    public CircularIndexer(int count) {
        this.size = count;
    }

    public final int wrapIndex(int index) {
        int count = this.size;
        // For example, with size 5, index 7 gives 2, and index -2 gives remainder -2, which
        // becomes 3. A size of 0 throws ArithmeticException here.
        int remainder = index % count;
        Integer valueOf = Integer.valueOf(remainder);
        // A negative remainder is shifted into range by adding the size
        if (valueOf.intValue() < 0) {
            valueOf = null;
        }
        return valueOf != null ? valueOf.intValue() : remainder + count;
    }
}
