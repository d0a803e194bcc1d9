/*
 * Callback pair notified with a received message or a sent message.
 */
package app.core;

public interface MessageCallback {
    void onMessageReceived(ReceivedMessage message);
    void onMessageSent(SentMessage message);
}
