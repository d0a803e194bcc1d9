/*
 * Slot of ConferenceManager for the host app's own-contact callback.
 */
package app.core;

public interface SelfContactCallBack {
}
