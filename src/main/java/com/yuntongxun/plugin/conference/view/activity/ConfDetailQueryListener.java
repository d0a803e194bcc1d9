/*
 * Handles YHCConfDetailActivity's conference detail query. On 200 the conference is bound with the
 * flag true, its members are refreshed when present, and the views are updated. On 814006 the
 * conference history is queried instead, handled by ConfDetailListQueryListener. Any other code
 * shows an error and closes the activity.
 */
package com.yuntongxun.plugin.conference.view.activity;

import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

import app.core.ToastUtil;

public final class ConfDetailQueryListener implements ECConferenceManager.OnGetConferenceListener {
    final YHCConfDetailActivity this$0;

    public ConfDetailQueryListener(YHCConfDetailActivity this$0) {
        this.this$0 = this$0;
    }

    @Override // com.yuntongxun.ecsdk.ECConferenceManager.OnGetConferenceListener
    public final void onGetConference(ECError error, ECConferenceInfo conference) {
        // The dialog is dismissed before branching, so every outcome closes it.
        this.this$0.dismissDialog();
        if (error.errorCode == 200) {
            YHCConfDetailActivity.applyConferenceInfo(this.this$0, conference, true);
            if (conference.getMemberInfos() != null) {
                YHCConfDetailActivity.loadMemberList(this.this$0, conference.getMemberInfos());
            }
            YHCConfDetailActivity.bindConfDetail(this.this$0);
        } else if (error.errorCode == 814006) {
            // Fall back to the conference history
            String confId = this.this$0.confId;
            // Asks for offset 0 and 20 records filtered by this confId, with the other string
            // filters empty.
            ConferenceService.getHistoryConferenceList(0, 20, new ConfDetailListQueryListener(this), confId, "", "", "");
        } else {
            ToastUtil.showError(this.this$0.getString(R.string.yhc_str_get_meeting_info_fail), 0);
            this.this$0.finish();
        }
    }
}
