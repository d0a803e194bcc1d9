/*
 * Stores an hour picked in the duration dialog, then rebuilds the minute choices, because which
 * minutes are allowed depends on the chosen hour.
 */
package com.yuntongxun.plugin.conference.view.ui;

import com.yuntongxun.plugin.conference.view.widget.pickerView.PickerView;

public final class HourSelectListener implements PickerView.OnSelectListener {

    final DurationSelectorDialog dialog;

    public HourSelectListener(DurationSelectorDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onValueSelected(String text) {
        DurationSelectorDialog.setSelectHour(this.dialog, Integer.parseInt(text));
        dialog.updateMinuteList();
    }
}
