/*
 * Callback with a single completion notification that takes no argument and returns nothing.
 */
package app.core;

public interface VoidCallback {

    public abstract void onComplete();
}
