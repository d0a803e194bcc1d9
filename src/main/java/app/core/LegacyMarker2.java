/*
 * Deprecated marker interface with no members.
 */
package app.core;

@Deprecated
public interface LegacyMarker2 {
}
