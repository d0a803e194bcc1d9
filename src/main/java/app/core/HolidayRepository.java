/*
 * The holiday and working-day lists of HolidayData under the name the month/table calendar uses:
 * both names read the same two lists.
 */
package app.core;

import java.util.List;

public final class HolidayRepository {
    public static final List<String> holidayList = HolidayData.holidayList;
    public static final List<String> workdayList = HolidayData.workdayList;

    private HolidayRepository() {
    }
}
