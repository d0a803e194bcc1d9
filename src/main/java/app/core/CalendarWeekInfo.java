/*
 * One week row for a calendar list: a sticky header label, the week number, and start and end
 * times, all stored as strings. The list of beans shown for that week is not a constructor
 * argument and is attached later through its setter.
 */
package app.core;

import com.yuntongxun.plugin.im.ui.calendar.bean.YtxCalenderRecycleViewBean;

import java.util.List;

public final class CalendarWeekInfo {
    private String dateFormat;
    private List<? extends YtxCalenderRecycleViewBean> monthBeanList;
    private String numOfWeek;
    private String sticky;
    private String weekEndTime;
    private String weekStartTime;

    public CalendarWeekInfo(String sticky, String numOfWeek, String weekStartTime, String weekEndTime) {
        this.sticky = sticky;
        this.numOfWeek = numOfWeek;
        this.weekStartTime = weekStartTime;
        this.weekEndTime = weekEndTime;
        // dateFormat starts empty, and nothing in this class changes it.
        this.dateFormat = "";
    }

    public final String getNumOfWeek() {
        return this.numOfWeek;
    }

    public final String getSticky() {
        return this.sticky;
    }

    public final String getWeekEndTime() {
        return this.weekEndTime;
    }

    public final String getWeekStartTime() {
        return this.weekStartTime;
    }

    /**
     * Returns the stored list itself, retyped for callers. It is null until setMonthBeanList has
     * been called.
     */
    public final List<YtxCalenderRecycleViewBean> getMonthBeanList() {
        List<? extends YtxCalenderRecycleViewBean> beans = this.monthBeanList;
        return (List<YtxCalenderRecycleViewBean>) beans;
    }

    public final void setMonthBeanList(List<? extends YtxCalenderRecycleViewBean> monthBeanList) {
        this.monthBeanList = monthBeanList;
    }
}
