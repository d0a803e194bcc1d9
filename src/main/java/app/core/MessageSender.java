/*
 * Sends a text message to a chat session (TextMessageSender): the content, the session, whether it
 * goes to a group as a private message, whether it carries this device's sync info instead of the
 * given user data, and the @-mentioned members.
 */
package app.core;

public interface MessageSender {
    void sendTextMessage(CharSequence content, String sessionId, boolean fromGroup, boolean syncDeviceInfo, String[] members, String userData);
}
