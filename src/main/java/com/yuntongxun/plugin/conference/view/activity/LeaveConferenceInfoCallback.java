/*
 * Receives the conference info after the leave request. It marks the service as conference builder
 * when the creator's account ID matches. Then, on error code 200, it calls joinConferenceSimple
 * for mMeetingNo with the display name and a join state, handing the outcome to
 * LeaveConferenceResultCallback.
 */
package com.yuntongxun.plugin.conference.view.activity;

import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

public final class LeaveConferenceInfoCallback implements ECConferenceManager.OnGetConferenceListener {
    final LeaveConferenceClickListener listener;

    public LeaveConferenceInfoCallback(LeaveConferenceClickListener clickListener) { listener = clickListener; }


    @Override
    public final void onGetConference(ECError error, ECConferenceInfo conferenceInfo) {
        // Account IDs are split on $. For "a$b" the check compares "b" with AppMgr.getUserId(); an ID
        // without $ never matches.
        String[] split = error.errorCode == 200 ? conferenceInfo.getCreator().getAccountId().split("\\$") : new String[0];
        if (split.length > 1 && split[1].equals(AppMgr.getUserId())) {
            ConferenceService.getInstance().setConfBuilder(true);
        }
        if (error.errorCode == 200) {
            // In video mode -1 is passed; otherwise the conference's joinState goes through
            // mapJoinStateForVideo.
            ConferenceService.getInstance().joinConferenceSimple(ConferenceService.getInstance().mMeetingNo, ConfRunningActivity.getDisplayName(listener.activity), ConfRunningActivity.isVideoMode(listener.activity) ? -1 : listener.activity.mapJoinStateForVideo(conferenceInfo.joinState), new LeaveConferenceResultCallback(this));
        }
    }
}
