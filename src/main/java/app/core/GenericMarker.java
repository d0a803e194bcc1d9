/*
 * Empty generic interface with type parameter R and no members.
 */
package app.core;

public interface GenericMarker<R> {
}
