/*
 * Told by KeyboardHeightProvider how high the soft keyboard stands (0 when closed) and the screen
 * orientation, each time the visible frame changes.
 */
package app.core;

public interface KeyboardHeightObserver {
    void onKeyboardHeightChanged(int height, int orientation);
}
