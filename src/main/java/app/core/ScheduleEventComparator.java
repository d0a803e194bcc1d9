/*
 * Orders schedule events: events flagged by isMoreEvent go after all others, and the rest sort by
 * start time, then by end time.
 */
package app.core;

import com.yuntongxun.plugin.im.ui.calendar.schedule.WeekThreedayView;

import java.util.Comparator;

public final class ScheduleEventComparator implements Comparator {
    final WeekThreedayView weekView;

    public ScheduleEventComparator(WeekThreedayView weekThreedayView) {
        this.weekView = weekThreedayView;
    }

    @Override
    public final int compare(Object scheduleEvent, Object scheduleEvent2) {
        ScheduleEvent scheduleEvent3 = (ScheduleEvent) scheduleEvent;
        ScheduleEvent scheduleEvent4 = (ScheduleEvent) scheduleEvent2;
        if (scheduleEvent3.isMoreEvent()) {
            return 1;
        }
        if (scheduleEvent4.isMoreEvent()) {
            return -1;
        }
        long timeInMillis = scheduleEvent3.getStartTime().getTimeInMillis();
        long timeInMillis2 = scheduleEvent4.getStartTime().getTimeInMillis();
        // Example: two events that both start at 9:00 and end at 10:00 and 11:00 tie on start.
        // They fall through to the end-time check, which returns -1, so the one ending first comes
        // first.
        int i = timeInMillis > timeInMillis2 ? 1 : timeInMillis < timeInMillis2 ? -1 : 0;
        if (i != 0) {
            return i;
        }
        long timeInMillis3 = scheduleEvent3.getEndTime().getTimeInMillis();
        long timeInMillis4 = scheduleEvent4.getEndTime().getTimeInMillis();
        if (timeInMillis3 > timeInMillis4) {
            return 1;
        }
        return timeInMillis3 >= timeInMillis4 ? 0 : -1;
    }
}
