/*
 * Computes once per process the start, in milliseconds, of the current week and of the current
 * month in the default time zone, and exposes both through a lazily created singleton.
 */
package app.core;

import java.util.Calendar;

public class CalendarBounds {
    private static CalendarBounds sInstance;
    public long weekTime;
    public long monthTime;
    private long curTime;

    private CalendarBounds() {
        Calendar curCal = Calendar.getInstance();
        // Field 7 is DAY_OF_WEEK set to 1 (Sunday), and fields 11 to 14 zero the hour of day,
        // minute, second and millisecond; the month start below sets field 5, day of month, to 1.
        curCal.set(7, 1);
        curCal.set(11, 0);
        curCal.set(12, 0);
        curCal.set(13, 0);
        curCal.set(14, 0);
        this.weekTime = curCal.getTimeInMillis();
        Calendar curCal2 = Calendar.getInstance();
        curCal2.set(5, 1);
        curCal2.set(11, 0);
        curCal2.set(12, 0);
        curCal2.set(13, 0);
        curCal2.set(14, 0);
        this.monthTime = curCal2.getTimeInMillis();
        Calendar curCal3 = Calendar.getInstance();
        this.curTime = curCal3.getTimeInMillis();
    }

    public static CalendarBounds getInstance() {
        if (sInstance == null) {
            sInstance = new CalendarBounds();
        }
        return sInstance;
    }
}
