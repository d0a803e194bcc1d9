/*
 * Empty marker interface that declares nothing for the types implementing it.
 */
package app.core;

public interface Marker4 {
}
