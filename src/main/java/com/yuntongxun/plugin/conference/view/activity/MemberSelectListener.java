/*
 * Receives the room list that ReStartConfSwitchListener requested, and takes the first room's
 * maximum member count as the activity's limit.
 */
package com.yuntongxun.plugin.conference.view.activity;

import java.util.List;

import app.core.ConferenceInfo3;
import app.core.ResultListener3;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

public final class MemberSelectListener implements ResultListener3 {
    final ReStartConfSwitchListener this$1;

    public MemberSelectListener(ReStartConfSwitchListener this$1) {
        this.this$1 = this$1;
    }

    @Override // app.core.ResultListener3
    public final void onResult(List resultMap, boolean success) {
        // A failed, null or empty result changes nothing. The count stays 0, so the next switch
        // toggle queries again.
        if (success && resultMap != null && resultMap.size() > 0) {
            ReStartConfActivity.setCompanyMinMembers(this.this$1.this$0, ((ConferenceInfo3) resultMap.get(0)).getMaxMember());
            ConferenceService.setGroupMaxNum(ReStartConfActivity.getCompanyMinMembers(this.this$1.this$0));
            this.this$1.this$0.updateMemberCount();
        }
    }
}
