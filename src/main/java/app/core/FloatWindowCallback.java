/*
 * Base callback for float-window clicks; onFloatWindowClick does nothing unless overridden.
 */
package app.core;

public abstract class FloatWindowCallback {
    public void onFloatWindowClick() {
    }
}
