/*
 * Declares an overlay that can be shown, hidden, and queried for active and visible state.
 */
package app.core;

public interface Overlay2 {

    void show();

    void hide();

    boolean isActive();

    boolean isVisible();
}
