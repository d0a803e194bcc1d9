/*
 * Confirms the time selector. It formats the selector's calendar with the pattern yyyy-MM-dd
 * HH:mm, using 24-hour hours, hands that string to the result handler, then dismisses the dialog.
 */
package com.yuntongxun.plugin.conference.view.ui;

import android.view.View;

import app.core.DateUtil;

public final class TimeConfirmClickListener implements View.OnClickListener {

    final TimeSelector timeSelector;

    public TimeConfirmClickListener(TimeSelector timeSelector) {
        super();
        this.timeSelector = timeSelector;
    }

    @Override
    public void onClick(View view) {
        TimeSelector.getResultHandler(this.timeSelector).onTimeSelected(DateUtil.formatDate("yyyy-MM-dd HH:mm", TimeSelector.getCalendar(this.timeSelector).getTime()));
        TimeSelector.getSelectorDialog(this.timeSelector).dismiss();
    }
}
