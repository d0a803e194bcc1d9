/*
 * Declares an empty interface in app.core that requires no methods.
 */
package app.core;

public interface Marker5 {
}
