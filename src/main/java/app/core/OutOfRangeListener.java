/*
 * Told whether the current position lies inside the attendance area (true) or outside it.
 */
package app.core;

public interface OutOfRangeListener {
    void onOutOfRangeChanged(boolean inRange);
}
