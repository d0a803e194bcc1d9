/*
 * Slot of ConferenceManager for the host app's record-file callback.
 */
package app.core;

public interface RecordFileListener {
}
