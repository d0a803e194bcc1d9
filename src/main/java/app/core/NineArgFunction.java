/*
 * Marker interface typing a nine-argument function whose result type R comes through
 * GenericMarker.
 */
package app.core;

public interface NineArgFunction<P1, P2, P3, P4, P5, P6, P7, P8, P9, R> extends GenericMarker<R> {
}
