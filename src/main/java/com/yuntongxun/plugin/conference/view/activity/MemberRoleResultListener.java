/*
 * Handles the result of a role change for the member captured at construction in
 * YHCConfDetailActivity. On 200 the member leaves spokesList and the speaker count is set to the
 * new size. Otherwise an info toast is shown and the code is logged under the activity's tag.
 */
package com.yuntongxun.plugin.conference.view.activity;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.bean.YHCConfMember;

import app.core.MiscUtils;
import app.core.ToastUtil;
import app.core.ConfDebugLog;

public final class MemberRoleResultListener implements ECConferenceManager.OnSetMemberRoleListener {
    final YHCConfMember val$confMember;
    final YHCConfDetailActivity this$0;

    public MemberRoleResultListener(YHCConfDetailActivity this$0, YHCConfMember yHCConfMember) {
        this.this$0 = this$0;
        this.val$confMember = yHCConfMember;
    }

    @Override // com.yuntongxun.ecsdk.ECConferenceManager.OnSetMemberRoleListener
    public final void onSetMemberRoleResult(ECError error, String conferenceId) {
        // The dialog is dismissed first, so it closes on success and on failure.
        this.this$0.dismissDialog();
        if (error.errorCode == 200) {
            this.this$0.spokesList.remove(this.val$confMember);
            // The count is the list size after removal: 3 speakers become 2.
            YHCConfDetailActivity.updateSpokesTitle(this.this$0, this.this$0.spokesList.size());
            return;
        }
        ToastUtil.showInfo(this.this$0.getString(R.string.yhc_control_action_fail_str));
        String tag = YHCConfDetailActivity.getLogTag(this.this$0);
        StringBuilder sb = new StringBuilder("updateMemeberInfo error ,code is ");
        // The message prefix goes to ConfDebugLog.logErrorCode together with the error code and
        // the tag.
        MiscUtils.logWithBuilder(error.errorCode, tag, sb);
    }
}
