/*
 * Adds no members beyond those of MarkerBase.
 */
package app.core;

public interface Marker2 extends MarkerBase {
}
