/*
 * Reports the new on or off state of a named attribute.
 */
package app.core;

public interface ToggleCallback2 {

    void onResult(final String attr, final boolean isOn);
}
