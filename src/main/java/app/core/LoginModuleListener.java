/*
 * Slot of ConferenceManager for the host app's log-in module callback.
 */
package app.core;

public interface LoginModuleListener {
}
