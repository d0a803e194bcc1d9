/*
 * Gets the display name that ContactNameLoader found for an account or number.
 */
package app.core;

public interface NameLoadCallback {

    void onNameLoaded(String name);
}
