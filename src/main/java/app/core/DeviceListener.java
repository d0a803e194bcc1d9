/*
 * Slot of ConferenceManager for the host app's hardware device callback (ConferenceConfig's control-device listener).
 */
package app.core;

public interface DeviceListener {
}
