/*
 * Single-method function from a value of T to a result of R.
 */
package app.core;

public interface Mapper<T, R> {

    R apply(T value);
}
