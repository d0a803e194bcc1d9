/*
 * Contact search provided to the chat plugin by the host application. The plugin keeps the
 * registered instance (ImChatManager.onSearchContactListen); no search call goes through it yet.
 */
package app.core;

public interface SearchContactListener {
}
