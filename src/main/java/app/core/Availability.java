/*
 * Contract for an object that reports whether it is currently available.
 */
package app.core;

public interface Availability {

    boolean isAvailable();
}
