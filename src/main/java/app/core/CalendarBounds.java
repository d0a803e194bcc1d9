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
        curCal.set(Calendar.DAY_OF_WEEK, 1);
        curCal.set(Calendar.HOUR_OF_DAY, 0);
        curCal.set(Calendar.MINUTE, 0);
        curCal.set(Calendar.SECOND, 0);
        curCal.set(Calendar.MILLISECOND, 0);
        this.weekTime = curCal.getTimeInMillis();
        Calendar curCal2 = Calendar.getInstance();
        curCal2.set(Calendar.DAY_OF_MONTH, 1);
        curCal2.set(Calendar.HOUR_OF_DAY, 0);
        curCal2.set(Calendar.MINUTE, 0);
        curCal2.set(Calendar.SECOND, 0);
        curCal2.set(Calendar.MILLISECOND, 0);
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
