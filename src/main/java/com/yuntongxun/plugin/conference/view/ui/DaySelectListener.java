/*
 * Sets the calendar's day of month (field 5) from the picked text, then calls onDayChanged so the
 * selector can react to the new day.
 */
package com.yuntongxun.plugin.conference.view.ui;

import com.yuntongxun.plugin.conference.view.widget.pickerView.PickerView;

public final class DaySelectListener implements PickerView.OnSelectListener {

    final TimeSelector timeSelector;

    public DaySelectListener(TimeSelector timeSelector) {
        super();
        this.timeSelector = timeSelector;
    }

    @Override
    public final void onValueSelected(String text) {
        TimeSelector.getCalendar(this.timeSelector).set(5, Integer.parseInt(text));
        TimeSelector.onDayChanged(this.timeSelector);
    }
}
