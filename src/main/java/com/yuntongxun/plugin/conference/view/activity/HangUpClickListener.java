/*
 * Starts hanging up. It disables the control, leave and hang-up buttons, unregisters
 * MyBroadcastReceiver from RingtonePlayer, shows the exit progress and asks getConferenceInfo for
 * mMeetingNo, continuing in HangUpInfoCallback. Unlike the leave button, it hands no event to
 * EventBus.post.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.view.View;

import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.conf.MyBroadcastReceiver;

import app.core.RingtonePlayer;

public final class HangUpClickListener implements View.OnClickListener {
    final ConfRunningActivity activity;

    public HangUpClickListener(ConfRunningActivity runningActivity) {
        activity = runningActivity;
    }

    @Override
    public void onClick(View v) {
        ConfRunningActivity.getControlButton(activity).setEnabled(false);
        ConfRunningActivity.getLeaveButton(activity).setEnabled(false);
        ConfRunningActivity.getHangUpButton(activity).setEnabled(false);
        RingtonePlayer.getInstance().unregisterReceiver(MyBroadcastReceiver.getInstance());
        ConfRunningActivity.showExitProgress(activity);
        // The only static service call that takes a conference-info listener is getConferenceInfo.
        ConferenceService.getConferenceInfo(ConferenceService.getInstance().mMeetingNo, new HangUpInfoCallback(this));
    }
}
