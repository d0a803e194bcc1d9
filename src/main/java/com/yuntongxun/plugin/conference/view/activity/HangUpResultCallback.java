/*
 * Last step of the hang-up flow. When the result code is not 200, it re-enables the leave, hang-up
 * and control buttons that HangUpClickListener disabled; a 200 leaves them off.
 */
package com.yuntongxun.plugin.conference.view.activity;

import app.core.ActionResultCallback;

public final class HangUpResultCallback implements ActionResultCallback {
    final HangUpInfoCallback infoCallback;

    public HangUpResultCallback(HangUpInfoCallback conferenceInfoCallback) {
        infoCallback = conferenceInfoCallback;
    }

    @Override
    public final void onActionResult(int i) {
        if (i != 200) {
            ConfRunningActivity.getLeaveButton(infoCallback.listener.activity).setEnabled(true);
            ConfRunningActivity.getHangUpButton(infoCallback.listener.activity).setEnabled(true);
            ConfRunningActivity.getControlButton(infoCallback.listener.activity).setEnabled(true);
        }
    }
}
