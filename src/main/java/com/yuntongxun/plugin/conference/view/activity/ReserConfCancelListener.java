/*
 * Dialog button handler for the reserved-conference screen. Pressing it asks ConferenceService to
 * end the activity's conference, with the flag true, and routes the outcome to
 * ReserConfCancelCallback.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.content.DialogInterface;

import com.yuntongxun.plugin.conference.conf.ConferenceService;

public final class ReserConfCancelListener implements DialogInterface.OnClickListener {
    final YHCReserConfActivity activity;

    public ReserConfCancelListener(YHCReserConfActivity yHCReserConfActivity) {
        this.activity = yHCReserConfActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ConferenceService.disMeeting(YHCReserConfActivity.getNetConference(this.activity).getConferenceId(), true, new ReserConfCancelCallback(this));
    }
}
