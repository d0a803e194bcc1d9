/*
 * Slot of ConferenceManager for the host app's start-chat callback.
 */
package app.core;

public interface StartChatListener {
}
