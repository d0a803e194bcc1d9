/*
 * Bridges a single month view to its adapter. A pick is stored as the adapter's one shared
 * selection, then every month is redrawn so only that date shows as selected. Finally, the pick is
 * passed on to the screen's listener if one is set.
 */
package com.yuntongxun.plugin.im.ui.history;

import java.util.Calendar;

public final class MonthDateSelectListener implements CalendarMonthView.OnDateSelectedListener {

    // 适配器自己
    final MonthCalendarAdapter adapter;

    public MonthDateSelectListener(MonthCalendarAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onDateSelected(Calendar date) {
        // 更新选中日期
        MonthCalendarAdapter.setSelectedCalendarOf(adapter, date);

        // 刷新所有item页面
        adapter.notifyDataSetChanged();

        // 通知外部监听器
        if (MonthCalendarAdapter.getOnDateSelectedListener(adapter) != null) {
            MonthCalendarAdapter.getOnDateSelectedListener(adapter).onDateSelected(MonthCalendarAdapter.getSelectedCalendarOf(adapter));
        }
    }
}
