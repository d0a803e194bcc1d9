/*
 * Single-method listener given the new touch-exploration state as a boolean.
 */
package app.core;

public interface TouchExplorationListener {
    void onTouchExplorationStateChanged(boolean enabled);
}
