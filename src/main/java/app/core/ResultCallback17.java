/*
 * Single-method callback that receives a SharedState.Marker2 value.
 */
package app.core;

public interface ResultCallback17 {
    void onResult(SharedState.Marker2 dummy);
}
