/*
 * Empty implementation of MarkerBase with no members of its own.
 */
package app.core;

public final class ConfMarkerListener implements MarkerBase {
    public ConfMarkerListener() {
    }
}
