/*
 * Writes the picked minute into the selector's calendar (field 12 is Calendar.MINUTE). Unlike the
 * other pickers, it triggers no change callback.
 */
package com.yuntongxun.plugin.conference.view.ui;

import com.yuntongxun.plugin.conference.view.widget.pickerView.PickerView;

public final class MinuteOfTimeSelectListener implements PickerView.OnSelectListener {

    final TimeSelector timeSelector;

    public MinuteOfTimeSelectListener(TimeSelector timeSelector) {
        super();
        this.timeSelector = timeSelector;
    }

    @Override
    public final void onValueSelected(String text) {
        TimeSelector.getCalendar(this.timeSelector).set(12, Integer.parseInt(text));
    }
}
