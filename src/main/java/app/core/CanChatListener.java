/*
 * Tells the chat plugin whether the signed-in user may chat with an account.
 */
package app.core;

public interface CanChatListener {
    boolean canChat(String account);
}
