/*
 * Generic result callback: onStart is an optional no-op hook and onResult must be implemented.
 */
package app.core;

public abstract class ResultCallback9<S> {
    public void onStart() {
    }

    public abstract void onResult(S s);
}
