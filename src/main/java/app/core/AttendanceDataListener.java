/*
 * Told the user's attendance of today (work times and the clock-ins made) once it has loaded.
 */
package app.core;

public interface AttendanceDataListener {
    void onAttendanceData(WorkTimeInfo workTimeInfo);
}
