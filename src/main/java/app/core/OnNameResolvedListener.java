/*
 * Gets the display name that ContactNameResolver found for an account or number.
 */
package app.core;

public interface OnNameResolvedListener {

    void onResolved(String contactName);
}
