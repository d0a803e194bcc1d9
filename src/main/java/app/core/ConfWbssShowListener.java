/*
 * Slot of ConferenceManager for the host app's whiteboard-show callback.
 */
package app.core;

public interface ConfWbssShowListener {
}
