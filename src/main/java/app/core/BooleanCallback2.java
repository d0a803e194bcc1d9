/*
 * Callback interface notified with the new value when a boolean changes.
 */
package app.core;

public interface BooleanCallback2 {
    void onChanged(boolean newVal);
}
