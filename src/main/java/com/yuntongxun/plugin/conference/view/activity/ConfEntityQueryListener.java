/*
 * Handles YHCConfEntityDeatailActivity's conference detail query. On 200 the conference is bound
 * with the flag true, its members are refreshed when present, and the views are updated. On 814006
 * the history is queried by the activity's confId and handled by ConfEntityListQueryListener. Any
 * other code shows an error toast and closes the activity.
 */
package com.yuntongxun.plugin.conference.view.activity;

import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

import app.core.ToastUtil;

public final class ConfEntityQueryListener implements ECConferenceManager.OnGetConferenceListener {
    final YHCConfEntityDeatailActivity this$0;

    public ConfEntityQueryListener(YHCConfEntityDeatailActivity this$0) {
        this.this$0 = this$0;
    }

    @Override // com.yuntongxun.ecsdk.ECConferenceManager.OnGetConferenceListener
    public final void onGetConference(ECError error, ECConferenceInfo conference) {
        // The dialog is dismissed before branching, so every outcome closes it.
        this.this$0.dismissDialog();
        if (error.errorCode == 200) {
            YHCConfEntityDeatailActivity.applyConferenceInfo(this.this$0, conference, true);
            if (conference.getMemberInfos() != null) {
                YHCConfEntityDeatailActivity.loadMembers(this.this$0, conference.getMemberInfos());
            }
            YHCConfEntityDeatailActivity.refreshDetailViews(this.this$0);
        } else if (error.errorCode == 814006) {
            // Fall back to the conference history
            String confId = YHCConfEntityDeatailActivity.getConfId(this.this$0);
            // Asks for offset 0 and 20 records filtered by confId, with the remaining string
            // filters left empty.
            ConferenceService.getHistoryConferenceList(0, 20, new ConfEntityListQueryListener(this), confId, "", "", "");
        } else {
            ToastUtil.showError(this.this$0.getString(R.string.yhc_str_get_meeting_info_fail), 0);
            this.this$0.finish();
        }
    }
}
