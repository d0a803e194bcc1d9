/*
 * BottomBarModel of the current whiteboard session: the room id is read from WhiteboardSession on
 * every call (creating the session first when needed), so it follows the room the session has
 * joined.
 */
package app.core;

public final class BottomBarModelImpl implements BottomBarModel {
    @Override
    public int getRoomId() {
        WhiteboardSession.getInstance();
        return WhiteboardSession.getRoomId();
    }
}
