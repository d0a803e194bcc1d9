/*
 * Last step of the leave flow. Any code other than 200 re-enables the leave, hang-up and control
 * buttons that LeaveConferenceClickListener disabled, so the user can try again; on 200 they stay
 * disabled.
 */
package com.yuntongxun.plugin.conference.view.activity;

import app.core.ActionResultCallback;

public final class LeaveConferenceResultCallback implements ActionResultCallback {
    final LeaveConferenceInfoCallback infoCallback;

    public LeaveConferenceResultCallback(LeaveConferenceInfoCallback conferenceInfoCallback) { infoCallback = conferenceInfoCallback; }


    @Override
    public final void onActionResult(int i) {
        if (i != 200) {
            ConfRunningActivity.getLeaveButton(infoCallback.listener.activity).setEnabled(true);
            ConfRunningActivity.getHangUpButton(infoCallback.listener.activity).setEnabled(true);
            ConfRunningActivity.getControlButton(infoCallback.listener.activity).setEnabled(true);
        }
    }
}
