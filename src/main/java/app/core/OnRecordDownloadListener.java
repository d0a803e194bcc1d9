/*
 * Slot of ConferenceManager for the host app's record-download callback.
 */
package app.core;

public interface OnRecordDownloadListener {
}
