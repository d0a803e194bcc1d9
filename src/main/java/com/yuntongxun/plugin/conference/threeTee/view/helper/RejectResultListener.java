/*
 * Handles the result of rejecting the meeting from the call panel: it reports the outcome in a
 * toast and then closes the conference screen.
 */
package com.yuntongxun.plugin.conference.threeTee.view.helper;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

import app.core.ToastUtil;

public final class RejectResultListener implements  ECConferenceManager.OnRejectInvitationListener{

    final InviteCallViewHelper inviteHelper;

    public RejectResultListener(InviteCallViewHelper inviteHelper) {
        this.inviteHelper = inviteHelper;
    }

    @Override
    public void onRejectResult(ECError error) {
        // Any code other than 200 shows the failure text. On either outcome the conference is
        // destroyed and the activity finished, so the user leaves even when the reject fails.
        if (error.errorCode != 200) {
            ToastUtil.showSuccess(inviteHelper.mActivity.getString(R.string.conf_reject_meeting_fail));
        } else {
            ToastUtil.showSuccess(inviteHelper.mActivity.getString(R.string.yhc_str_rejected));
        }
        ConferenceService.getInstance().destroyConference();
        inviteHelper.mActivity.finish();
    }
}
