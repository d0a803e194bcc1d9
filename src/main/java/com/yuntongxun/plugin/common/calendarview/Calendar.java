/*
 * One day cell of the calendar widget: year, 1-based month and day, plus the flags the grid sets
 * while it builds a month or week (current month, today, selected), the lunar text drawn under the
 * number and the marks ("scheme") the screens attach to a day. Two days are equal when year, month
 * and day match; toString gives the yyyyMMdd key the screens use for their mark maps.
 */
package com.yuntongxun.plugin.common.calendarview;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class Calendar implements Serializable, Comparable<Calendar> {

    private int year;
    private int month;
    private int day;
    private boolean isCurrentMonth;
    private boolean isCurrentDay;
    private boolean isSelected;
    private String lunar = "";
    /** Short mark text of the day, e.g. "休", "班" or "会"; null when the day carries no mark. */
    private String scheme;
    private int schemeColor;
    private List<Scheme> schemes;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean isCurrentMonth() {
        return isCurrentMonth;
    }

    public void setCurrentMonth(boolean currentMonth) {
        isCurrentMonth = currentMonth;
    }

    public boolean isToday() {
        return isCurrentDay;
    }

    public void setCurrentDay(boolean currentDay) {
        isCurrentDay = currentDay;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /** Never null, so it can be drawn as it is. */
    public String getLunar() {
        return lunar == null ? "" : lunar;
    }

    public void setLunar(String lunar) {
        this.lunar = lunar;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public List<Scheme> getSchemes() {
        return schemes;
    }

    public void setSchemes(List<Scheme> schemes) {
        this.schemes = schemes;
    }

    public void addScheme(Scheme scheme) {
        if (schemes == null) {
            schemes = new ArrayList<>();
        }
        schemes.add(scheme);
    }

    /** A day is marked when it has a mark text or at least one scheme entry. */
    public boolean hasScheme() {
        return (scheme != null && scheme.length() > 0) || (schemes != null && !schemes.isEmpty());
    }

    /** Copies the marks of `mark` (the entry of the screens' map for this day) onto this cell. */
    void mergeScheme(Calendar mark) {
        if (mark == null) {
            return;
        }
        this.scheme = mark.scheme;
        this.schemeColor = mark.schemeColor;
        this.schemes = mark.schemes;
    }

    void clearScheme() {
        this.scheme = null;
        this.schemeColor = 0;
        this.schemes = null;
    }

    /** Millis of this day at midnight, local time. */
    public long getTimeInMillis() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    @Override
    public int compareTo(Calendar other) {
        if (other == null) {
            return 1;
        }
        return toString().compareTo(other.toString());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Calendar)) {
            return false;
        }
        Calendar other = (Calendar) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }

    @Override
    public String toString() {
        return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
    }

    /**
     * One entry shown inside a day: an event with its title/text, colours (the colour is also the
     * text and bar colour, the background colour fills its bar) and the bean it came from.
     */
    public static final class Scheme implements Serializable {
        private int color;
        private int bgColor;
        private String title;
        private String text;
        private String id;
        private String meetingId;
        private String scheduleName;
        private Object data;
        private List<Object> eventList = new ArrayList<>();

        public void setColor(int color) {
            this.color = color;
        }

        public int getTextColor() {
            return color;
        }

        public int getBgColor() {
            return bgColor;
        }

        public void setBgColor(int bgColor) {
            this.bgColor = bgColor;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMeetingId() {
            return meetingId;
        }

        public void setMeetingId(String meetingId) {
            this.meetingId = meetingId;
        }

        public String getScheduleName() {
            return scheduleName;
        }

        public void setScheduleName(String scheduleName) {
            this.scheduleName = scheduleName;
        }

        public Object getData() {
            return data;
        }

        public void setData(Object data) {
            this.data = data;
        }

        /** The day's full event list, shown by the popup of a day with several entries. */
        public List<Object> getEventList() {
            return eventList;
        }

        public void setEventList(List<Object> eventList) {
            this.eventList = eventList;
        }
    }
}
