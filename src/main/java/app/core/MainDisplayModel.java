/*
 * The model side of the whiteboard display screen (WbssRoomReset): the room state that the
 * presenter resets when it leaves the room.
 */
package app.core;

public interface MainDisplayModel {
}
