/*
 * Dialog button handler on the running-conference screen that ends or leaves the meeting numbered
 * by ConferenceService's mMeetingNo. While isInConference() is true it calls endMeeting and
 * reports through EndConferenceSuccessCallback. Otherwise it calls quitConference2 and reports
 * through EndConferenceFailureCallback. Both callbacks hold this listener so they can reach the
 * activity and the invite notification.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.content.DialogInterface;

import com.yuntongxun.ecsdk.conference.ECConferenceInviteNotification;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

import app.core.Logger6;

public final class EndConferenceClickListener implements DialogInterface.OnClickListener {
    final ConfRunningActivity activity;
    final ECConferenceInviteNotification info;

    public EndConferenceClickListener(ConfRunningActivity runningActivity, ECConferenceInviteNotification notification) {
        activity = runningActivity; info = notification;
    }


    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String tag = ConfRunningActivity.getTag(activity);
        Logger6.logInfoTagged(tag, "onClick finish");
        if (ConferenceService.isInConference()) {
            ConferenceService.disMeeting(ConferenceService.getInstance().mMeetingNo, true, new EndConferenceSuccessCallback(this));
        } else {
            ConferenceService.getInstance().quitConference(ConferenceService.getInstance().mMeetingNo, new EndConferenceFailureCallback(this));
        }
    }
}
