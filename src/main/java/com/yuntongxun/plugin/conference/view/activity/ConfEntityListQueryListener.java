/*
 * Fallback for ConfEntityQueryListener: binds the first conference from the history query to
 * YHCConfEntityDeatailActivity, passing false where the live path passes true.
 */
package com.yuntongxun.plugin.conference.view.activity;

import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.R;

import java.util.List;

import app.core.ToastUtil;

public final class ConfEntityListQueryListener implements ECConferenceManager.OnGetConferenceListWithCondition {
    final ConfEntityQueryListener this$1;

    public ConfEntityListQueryListener(ConfEntityQueryListener this$1) {
        this.this$1 = this$1;
    }

    @Override // com.yuntongxun.ecsdk.ECConferenceManager.OnGetConferenceListWithCondition
    public final void OnGetConferenceListWithCondition(ECError error, List<ECConferenceInfo> conferenceInfos) {
        // A non-200 code, a null list or an empty list all lead to the same error toast and
        // finish, so the activity closes when no record is found.
        if (error.errorCode == 200 && conferenceInfos != null && conferenceInfos.size() > 0) {
            // Only the first returned conference is used, and its members are refreshed only when
            // present.
            YHCConfEntityDeatailActivity.applyConferenceInfo(this.this$1.this$0, conferenceInfos.get(0), false);
            if (conferenceInfos.get(0).getMemberInfos() != null) {
                YHCConfEntityDeatailActivity.loadMembers(this.this$1.this$0, conferenceInfos.get(0).getMemberInfos());
            }
            YHCConfEntityDeatailActivity.refreshDetailViews(this.this$1.this$0);
            return;
        }
        ToastUtil.showError(this.this$1.this$0.getString(R.string.yhc_str_get_meeting_info_fail), 0);
        this.this$1.this$0.finish();
    }
}
