/*
 * Reports the index of the item the user selected.
 */
package app.core;

public interface PositionCallback {
    void onPositionSelected(int selected);
}
