/*
 * Writes the picked year into the time selector's calendar, then calls onYearChanged, which runs
 * only once the calendar already holds the new year.
 */
package com.yuntongxun.plugin.conference.view.ui;

import com.yuntongxun.plugin.conference.view.widget.pickerView.PickerView;

import java.util.Calendar;

public final class YearSelectListener implements PickerView.OnSelectListener {

    final TimeSelector timeSelector;

    public YearSelectListener(TimeSelector timeSelector) {
        super();
        this.timeSelector = timeSelector;
    }

    @Override
    public final void onValueSelected(String text) {
        TimeSelector.getCalendar(this.timeSelector).set(Calendar.YEAR, Integer.parseInt(text));
        TimeSelector.onYearChanged(this.timeSelector);
    }
}
