/*
 * Callback contract with a no-argument draw notification and a visibility change that carries the
 * new boolean state.
 */
package app.core;

public interface DrawCallback {
    void onDraw();

    void onVisibilityChanged(boolean visibility);
}
