/*
 * Slot of ConferenceManager for the host app's conference-read callback.
 */
package app.core;

public interface ReadConfListener {
}
