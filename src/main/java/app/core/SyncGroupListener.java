/*
 * Slot of ConferenceManager for the host app's group-sync callback.
 */
package app.core;

public interface SyncGroupListener {
}
