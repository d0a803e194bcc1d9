/*
 * Slot of ConferenceManager for the host app's conference-to-IM callback.
 */
package app.core;

public interface OnConfToInsertIMListener {
}
