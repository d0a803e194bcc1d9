/*
 * Slot of ConferenceManager for the host app's conference fragment callback.
 */
package app.core;

public interface FragmentListener {
}
