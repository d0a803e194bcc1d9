package app.core;

/**
 * Marker interface carrying a type parameter.
 */
public interface Typed<R> {
}
