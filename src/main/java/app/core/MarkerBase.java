/*
 * Marker type shared by several listener and holder types that carry no methods of their own; it
 * declares no members.
 */
package app.core;

public interface MarkerBase {
}
