/*
 * Role under which the chat plugin holds the app's handler for sending files from a chat (the
 * app's handler shows the send confirmation with a preview of the file).
 */
package app.core;

public interface HandleSendFileListener {
}
