/*
 * Sets the picked hour on the selector's calendar as HOUR_OF_DAY, so the text is read on a 0–23
 * scale, then calls onHourChanged to let the selector react.
 */
package com.yuntongxun.plugin.conference.view.ui;

import com.yuntongxun.plugin.conference.view.widget.pickerView.PickerView;

import java.util.Calendar;

public final class HourOfDaySelectListener implements PickerView.OnSelectListener {

    final TimeSelector timeSelector;

    public HourOfDaySelectListener(TimeSelector timeSelector) {
        super();
        this.timeSelector = timeSelector;
    }

    @Override
    public final void onValueSelected(String text) {
        TimeSelector.getCalendar(this.timeSelector).set(Calendar.HOUR_OF_DAY, Integer.parseInt(text));
        TimeSelector.onHourChanged(this.timeSelector);
    }

}
