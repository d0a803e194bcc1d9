/*
 * Told which tab of the whiteboard's bottom toolbar was tapped (0 pen, 1 colour, 2 shape,
 * 3 document, 4 clear).
 */
package app.core;

public interface BottomBarListener {
    void onToolSelected(int which);
}
