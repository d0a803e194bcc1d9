/*
 * Receives the conference query started by the voice-answer button. It marks the local user as
 * builder when the creator account matches. On success it joins with a video type taken from the
 * helper's conference type and passes the outcome to JoinResultListener.
 */
package com.yuntongxun.plugin.conference.threeTee.view.helper;

import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

import app.core.ToastUtil;

public final class JoinConferenceListener implements ECConferenceManager.OnGetConferenceListener {

    final InviteCallViewHelper inviteHelper;

    public JoinConferenceListener(InviteCallViewHelper inviteHelper) {
        this.inviteHelper = inviteHelper;
    }

    @Override
    public void onGetConference(ECError error, ECConferenceInfo conference) {
        if (error.errorCode == 200) {
            String creatorAccountId = conference.getCreator().getAccountId();
            // The account id is split on '$' and the second part is compared with the current user id,
            // so an id a$u whose u matches calls setConfBuilder(true). An id with no '$' gives one
            // part and is skipped. This runs only after a successful query.
            String[] creatorStrings = creatorAccountId.split("\\$");
            if (creatorStrings != null && creatorStrings.length > 1 && creatorStrings[1].equals(AppMgr.getUserId())) {
                ConferenceService.getInstance().setConfBuilder(true);
            }
        }
        if (error.errorCode == 200) {
            int videoType = -1;

            if (inviteHelper.mConfType == 16 || inviteHelper.mConfType == 17) {
                videoType = -1;
            } else {
                videoType = 64;
            }

            ConferenceService.getInstance().joinConferenceSimple(ConferenceService.getInstance().mMeetingNo, inviteHelper.mJoinName, videoType,
                    new JoinResultListener(this));
        } else {
            // On failure nothing joins, and the panel was already removed with its buttons
            // disabled.
            ToastUtil.showPlain("查询失败");
        }
    }
}
