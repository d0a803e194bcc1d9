/*
 * Marker implementation that adds no state or behaviour of its own.
 */
package app.core;

public final class EmptyMarker implements MarkerBase {
    public EmptyMarker() {
    }
}
