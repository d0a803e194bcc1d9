/*
 * Applies a picked month to the selector's calendar. It first sets the day (field 5) to 1, so a
 * day like 31 cannot roll over into the next month. Picker text is 1-based, while the calendar
 * month is 0-based.
 */
package com.yuntongxun.plugin.conference.view.ui;

import com.yuntongxun.plugin.conference.view.widget.pickerView.PickerView;

public final class MonthSelectListener implements PickerView.OnSelectListener {

    final TimeSelector timeSelector;

    public MonthSelectListener(TimeSelector timeSelector) {
        super();
        this.timeSelector = timeSelector;
    }

    @Override
    public final void onValueSelected(String text) {
        TimeSelector.getCalendar(this.timeSelector).set(5, 1);
        TimeSelector.getCalendar(this.timeSelector).set(2, Integer.parseInt(text) - 1);
        TimeSelector.onMonthChanged(this.timeSelector);
    }
}
