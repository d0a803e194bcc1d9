/*
 * Declares no methods; a type that implements it gains a marker only.
 */
package app.core;

public interface EmptyMarker2 {
}
