/*
 * Starts leaving the running conference. It hands a RunningStopEvent to EventBus.post, unregisters
 * MyBroadcastReceiver from RingtonePlayer, disables the control, leave and hang-up buttons, shows
 * the exit progress, logs the current thread and asks getConferenceInfo for mMeetingNo.
 * LeaveConferenceInfoCallback and LeaveConferenceResultCallback continue from there and re-enable
 * the buttons on failure.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.view.View;

import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.conf.MyBroadcastReceiver;

import app.core.Logger6;
import app.core.RingtonePlayer;
import app.core.RunningStopEvent;

import org.greenrobot.eventbus.EventBus;

public final class LeaveConferenceClickListener implements View.OnClickListener {
    final ConfRunningActivity activity;

    public LeaveConferenceClickListener(ConfRunningActivity runningActivity) { activity = runningActivity; }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new RunningStopEvent());
        RingtonePlayer.getInstance().unregisterReceiver(MyBroadcastReceiver.getInstance());
        // The buttons are disabled before the request, so no second tap can start another quit
        // while this one is pending.
        ConfRunningActivity.getControlButton(activity).setEnabled(false);
        ConfRunningActivity.getLeaveButton(activity).setEnabled(false);
        ConfRunningActivity.getHangUpButton(activity).setEnabled(false);
        ConfRunningActivity.showExitProgress(activity);
        String tag = ConfRunningActivity.getTag(activity);
        Logger6.logDebugTagged(tag, "------当前线程：" + Thread.currentThread());
        // The only static service call that takes a conference-info listener is getConferenceInfo.
        ConferenceService.getConferenceInfo(ConferenceService.getInstance().mMeetingNo, new LeaveConferenceInfoCallback(this));
    }
}
