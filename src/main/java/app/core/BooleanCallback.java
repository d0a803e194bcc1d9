/*
 * Callback that extends RefreshHeaderCallbacks with onResult, which takes and returns a boolean.
 */
package app.core;

public interface BooleanCallback extends RefreshHeaderCallbacks {

    boolean onResult(boolean value);

}
