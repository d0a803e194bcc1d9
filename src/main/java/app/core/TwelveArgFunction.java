/*
 * Marker interface for a function type with twelve parameter types and result type R; it declares
 * no methods of its own.
 */
package app.core;

public interface TwelveArgFunction<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, R> extends GenericMarker<R> {
}
