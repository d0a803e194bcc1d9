/*
 * Slot of ConferenceManager for the host app's expand callback.
 */
package app.core;

public interface ConfExpandListener {
}
