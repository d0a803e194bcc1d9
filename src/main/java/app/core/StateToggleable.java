/*
 * Something whose enabled state can be read and set, optionally with animation.
 */
package app.core;

public interface StateToggleable {
    boolean isEnabled();

    void setEnabledState(boolean enabled, boolean animate);
}
