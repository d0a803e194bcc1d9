/*
 * An empty MarkerBase implementation with no state or behaviour of its own.
 */
package app.core;

public final class NoopListener implements MarkerBase {
}
