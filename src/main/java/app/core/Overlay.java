/*
 * Contract for something that can be shown and hidden, with showing and visible reported by
 * separate methods.
 */
package app.core;

public interface Overlay {
    public abstract boolean isShowing();
    public abstract void show();
    public abstract void hide();
    public abstract boolean isVisible();
}
