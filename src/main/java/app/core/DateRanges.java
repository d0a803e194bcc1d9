/*
 * Checks whether a date falls within a range that is inclusive at both ends; all three dates must
 * be non-null.
 */
package app.core;

import java.util.Date;

public class DateRanges {
    public static boolean isInRange(Date current, Date startDate, Date endDate) {
        if (current.getTime() == startDate.getTime() || current.getTime() == endDate.getTime()) {
            return true;
        }
        if (current.after(startDate) && current.before(endDate)) {
            return true;
        }
        return false;
    }
}
