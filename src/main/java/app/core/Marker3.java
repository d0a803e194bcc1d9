/*
 * Generic marker interface with no members; T constrains nothing.
 */
package app.core;

public interface Marker3<T>
{
}
