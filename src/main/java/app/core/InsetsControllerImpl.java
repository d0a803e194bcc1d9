/*
 * Abstract contract for an insets controller: it sets eight integer values, hides, and reports
 * flags, showing state, behavior and status-bar lightness.
 */
package app.core;

public abstract class InsetsControllerImpl {

    public InsetsControllerImpl() {
    }

    public abstract void setInsets(int i, int i1, int i2, int i3, int i4, int i5, int i6, int j);
    public abstract void hide();
    public abstract int getVisibilityFlags();
    public abstract boolean isShowing();
    public abstract int getBehavior();
    public abstract boolean isLightStatusBar();
}
