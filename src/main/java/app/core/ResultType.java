/*
 * Marker interface with a result type parameter and no methods.
 */
package app.core;

public interface ResultType<R> {
}
