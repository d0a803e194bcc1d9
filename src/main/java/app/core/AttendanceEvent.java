/*
 * Posted on the EventBus when attendance must be opened again for a single check-in (for example
 * after the location service was switched on); the work tab reopens the attendance page it last
 * started.
 */
package app.core;

public final class AttendanceEvent {
    /** When the event was posted. */
    public final long time = System.currentTimeMillis();
}
