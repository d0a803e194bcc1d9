/*
 * Marker type for a five-parameter function with result R; it declares no method.
 */
package app.core;

public interface Function5<P1, P2, P3, P4, P5, R> extends GenericMarker<R> {
}
