/*
 * The whiteboard screen's presenter as WbssManagerUtil keeps it (MainDisplayPresenter, which the
 * util casts back to leave the room or go back to the screen it came from).
 */
package app.core;

public interface DisplayPresenter {
}
