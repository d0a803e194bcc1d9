/*
 * Callback pair that delivers integer status changes and incoming string messages.
 */
package app.core;

public interface StatusListener {
    void onStatusChanged(int status);
    void onMessageReceived(String message);
}
