/*
 * Slot of ConferenceManager for the host app's unread-count callback.
 */
package app.core;

public interface OnUnReadCountListener {
}
