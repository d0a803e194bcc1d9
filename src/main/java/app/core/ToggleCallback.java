/*
 * Refresh header that also accepts a boolean toggle and answers with a boolean.
 */
package app.core;

public interface ToggleCallback extends RefreshHeader {
    boolean onToggle(boolean toggle);
}
