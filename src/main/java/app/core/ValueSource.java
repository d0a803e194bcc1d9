/*
 * Pairs a test on a candidate value, accept, with a supplier, get.
 */
package app.core;

public interface ValueSource<T> {
    boolean accept(T object);

    T get();
}
