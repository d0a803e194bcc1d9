/*
 * Receives the conference info after the hang-up quit request. If the creator's account ID, split
 * on $, has a second part equal to AppMgr.getUserId(), the service is marked as conference builder. Then,
 * on code 200, it calls joinConferenceSimple for mMeetingNo and passes the outcome to
 * HangUpResultCallback.
 */
package com.yuntongxun.plugin.conference.view.activity;

import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

public final class HangUpInfoCallback implements ECConferenceManager.OnGetConferenceListener {
    final HangUpClickListener listener;

    public HangUpInfoCallback(HangUpClickListener clickListener) { listener = clickListener; }


    @Override
    public final void onGetConference(ECError error, ECConferenceInfo conferenceInfo) {
        if (conferenceInfo != null) {
            String[] split = conferenceInfo.getCreator().getAccountId().split("\\$");
            if (split.length > 1 && split[1].equals(AppMgr.getUserId())) {
                ConferenceService.getInstance().setConfBuilder(true);
            }
        }
        if (error.errorCode == 200) {
            // Here the join state always goes through mapJoinState, with no video-mode case as in
            // LeaveConferenceInfoCallback.
            ConferenceService.getInstance().joinConferenceSimple(ConferenceService.getInstance().mMeetingNo, ConfRunningActivity.getDisplayName(listener.activity), listener.activity.mapJoinState(conferenceInfo.joinState), new HangUpResultCallback(this));
        }
    }
}
