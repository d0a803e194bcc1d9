/*
 * Told whether a clock-in was recorded by the attendance service.
 */
package app.core;

public interface ClockAddListener {
    void onClockAddSuccess();

    void onClockAddFailed();
}
