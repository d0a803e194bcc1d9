/*
 * Single-method generic supplier: get2 returns a value of type T.
 */
package app.core;

public interface Supplier2<T> {
    T get2();
}
