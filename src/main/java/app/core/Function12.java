/*
 * Generic function type with eleven parameter types and result R, adding nothing to GenericMarker.
 */
package app.core;

public interface Function12<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, R> extends GenericMarker<R> {
}
