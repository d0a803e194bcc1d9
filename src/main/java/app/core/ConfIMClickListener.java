/*
 * Slot of ConferenceManager for the host app's conference-IM click callback.
 */
package app.core;

public interface ConfIMClickListener {
}
