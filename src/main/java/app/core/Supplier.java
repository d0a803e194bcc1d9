/*
 * Single-method interface whose apply takes no arguments and returns an Object.
 */
package app.core;

public interface Supplier<T, R> {
    Object apply();
}
