/*
 * Stores the picked minute in the duration dialog. The picker text is parsed as a decimal int, so
 * a non-numeric entry throws.
 */
package com.yuntongxun.plugin.conference.view.ui;

import com.yuntongxun.plugin.conference.view.widget.pickerView.PickerView;

public final class MinuteSelectListener implements PickerView.OnSelectListener {

    final DurationSelectorDialog dialog;

    public MinuteSelectListener(DurationSelectorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onValueSelected(String text) {
        DurationSelectorDialog.setSelectMinute(this.dialog, Integer.parseInt(text));
    }

}
