/*
 * Supplies schedule events through a listener passed in at construction. getMonthEvents returns
 * the listener's list as is, and toMonthIndex maps a date onto a continuous month scale.
 */
package com.yuntongxun.plugin.im.ui.calendar.schedule;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.core.ScheduleEvent;
import app.core.ScheduleEventLoader;

/**
 * 放置需要显示的事件
 */
public final class MonthEventProvider implements ScheduleEventLoader {
    private MonthChangeListener mOnMonthChangeListener;
    public MonthEventProvider(MonthChangeListener listener) {
        this.mOnMonthChangeListener = listener;
    }
    public MonthChangeListener getMonthChangeListener() {
        return mOnMonthChangeListener;
    }

    @Override
    public List<? extends ScheduleEvent> getMonthEvents(int currentYear) {
        // The listener's own list object is returned, not a copy, so the listener must be
        // non-null.
        ArrayList scheduleList = mOnMonthChangeListener.getEvents();


        return scheduleList;
    }

    /**
     * 将日历转换为将月份转换为数字的格式
     */
    public double toMonthIndex(Calendar cal) {
        // Months count from 0 and the day adds a fraction of a 30-day month. For year Y, month 3,
        // day 16: Y*12 + 3 + 15/30.0 = Y*12 + 3.5. Day 31 adds 1.0, the same value as the next
        // month's first day.
        return cal.get(Calendar.YEAR) * 12 + cal.get(Calendar.MONTH) + (cal.get(Calendar.DAY_OF_MONTH) - 1) / 30.0;
    }

    public interface MonthChangeListener {
        ArrayList getEvents();
    }
}
