/*
 * Public holidays ("休") and adjusted working days ("班") of the calendar, as yyyy-MM-dd strings.
 * The lists start empty; whoever receives the holiday schedule fills them, and the calendar
 * screens read them when they build their day marks.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class HolidayData {
    public static final List<String> holidayList = new ArrayList<>();
    public static final List<String> workdayList = new ArrayList<>();

    private HolidayData() {
    }
}
