/*
 * Function that takes two arguments and returns an R, also tagged as GenericMarker of R.
 */
package app.core;

public interface BiFunction<P1, P2, R> extends GenericMarker<R> {
    R invoke(P1 p1, P2 p2);
}
