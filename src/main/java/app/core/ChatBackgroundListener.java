/*
 * Type of the listener that AppContextHolder keeps for the chat screen's background changes.
 */
package app.core;

public interface ChatBackgroundListener {
}
