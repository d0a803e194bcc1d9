/*
 * Mutable pair of a java.util.Calendar and a list of integer days. The setters store the given
 * references, not copies, so later changes made through those references show in what the getters
 * return.
 */
package app.core;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarDayHolder {
    private Calendar calendar;
    private List<Integer> dayList;

    public final Calendar getCalendar() {
        return calendar;
    }

    public final void setCalendar(final Calendar calendar) {
        this.calendar = calendar;
    }

    public final List<Integer> getDayList() {
        return dayList;
    }

    public final void setDayList(final ArrayList dayList) {
        this.dayList = dayList;
    }
}
