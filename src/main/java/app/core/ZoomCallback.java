/*
 * Receives the new zoom value as a float whenever a zoom change is reported.
 */
package app.core;

public interface ZoomCallback {
    void onZoomChanged(float value);
}
