/*
 * Handles the cancel button of the time selector by calling onNowSelected on the restart listener
 * and dismissing the dialog.
 */
package com.yuntongxun.plugin.conference.view.ui;

import android.view.View;


public final class TimeCancelClickListener implements View.OnClickListener {

    final TimeSelector timeSelector;

    public TimeCancelClickListener(TimeSelector timeSelector) {
        super();
        this.timeSelector = timeSelector;
    }

    @Override
    public void onClick(View view) {
        // Without a restart listener the click does nothing, and the dialog stays open.
        if (TimeSelector.getRestartListener(this.timeSelector) != null) {
            TimeSelector.getRestartListener(this.timeSelector).onNowSelected();
            TimeSelector.getSelectorDialog(this.timeSelector).dismiss();
        }

    }
}
