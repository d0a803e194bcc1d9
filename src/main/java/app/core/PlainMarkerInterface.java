/*
 * Marker type that adds no members of its own to HasExtras.
 */
package app.core;

public interface PlainMarkerInterface extends HasExtras {
}
