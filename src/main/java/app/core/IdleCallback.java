/*
 * Hardware-message slot of ConferenceManager (hardwareMsgListener): the device control screen registers itself while it is open.
 */
package app.core;

public interface IdleCallback {
    void onIdleCallback();
}
