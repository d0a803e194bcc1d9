/*
 * Handles the confirm button of the duration dialog. It passes the selected hour and minute to the
 * confirm listener, if one was given.
 */
package com.yuntongxun.plugin.conference.view.ui;

import com.yuntongxun.plugin.conference.view.widget.pickerView.PickerView;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {

    final DurationSelectorDialog dialog;

    public ConfirmClickListener(DurationSelectorDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (DurationSelectorDialog.getConfirmResultListener(this.dialog) != null) {
            DurationSelectorDialog.getConfirmResultListener(this.dialog).onDurationConfirm(DurationSelectorDialog.getSelectHour(this.dialog), DurationSelectorDialog.getSelectMinute(this.dialog));
        }
        // Dismissal happens even when there is no listener, so confirming always closes the
        // dialog.
        DurationSelectorDialog.getSelectorDialog(this.dialog).dismiss();
    }

}
