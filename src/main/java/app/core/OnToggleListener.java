/*
 * Receives a single boolean telling whether something was toggled open or closed.
 */
package app.core;

public interface OnToggleListener {
    void onToggle(boolean open);
}
