/*
 * Callback that receives the chosen color as an int.
 */
package app.core;

public interface ColorSelectionListener {
    void onColorSelected(int i);
}
