/*
 * Plain holder for one calendar cell: its date, its day and week labels as strings, and whether
 * the cell is checked. Every field starts null or false until a setter fills it.
 */
package app.core;

import org.joda.time.LocalDateTime;

public class CalendarDay {

    private boolean isCheck;
    private LocalDateTime localDate;

    private String day;
    private String week;

    public CalendarDay() {

    }

    public final String getDay() {
        return day;
    }

    public final LocalDateTime getLocalDate() {
        return localDate;
    }

    public final String getWeek() {
        return week;
    }

    public final boolean isCheck() {
        return isCheck;
    }

    public final void setCheck(boolean z) {
        isCheck = z;
    }

    public final void setDay(String str) {
        day = str;
    }

    public final void setLocalDate(LocalDateTime localDateTime) {
        localDate = localDateTime;
    }

    public final void setWeek(String str) {
        week = str;
    }
}
