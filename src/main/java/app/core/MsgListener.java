/*
 * Slot of ConferenceManager for the host app's message-operation callback.
 */
package app.core;

public interface MsgListener {
}
