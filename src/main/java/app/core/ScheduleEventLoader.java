/*
 * Supplies the schedule events a calendar view draws, one month at a time: toMonthIndex turns a
 * date into a position on a continuous month scale, getMonthEvents returns the events of the
 * month at such a position.
 */
package app.core;

import java.util.Calendar;
import java.util.List;

public interface ScheduleEventLoader {
    List<? extends ScheduleEvent> getMonthEvents(int monthIndex);

    double toMonthIndex(Calendar cal);
}
