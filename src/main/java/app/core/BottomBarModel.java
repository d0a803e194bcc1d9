/*
 * The whiteboard toolbar's model as its presenter (BottomBarPresenter) reads it: the id of the
 * whiteboard room that each pen, colour, width and document change is sent to.
 */
package app.core;

public interface BottomBarModel {
    int getRoomId();
}
