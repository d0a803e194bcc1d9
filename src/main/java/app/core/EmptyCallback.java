/*
 * Implements MarkerContract with no members, as a no-op instance.
 */
package app.core;

public final class EmptyCallback implements MarkerContract {
    // Do nothing.
}
