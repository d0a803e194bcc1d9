/*
 * Empty MarkerBase implementation with no state or behaviour.
 */
package app.core;

public final class MarkerInterface3 implements MarkerBase {
}
