/*
 * Kicks a member out of the conference when an item event names them, using
 * YHCConfDetailActivity's allList to find the matching YHCConfMember. The posting dialog is shown
 * first. The kick result goes to onKickMemberResult together with the member and error.
 */
package com.yuntongxun.plugin.conference.view.activity;

import com.yuntongxun.plugin.conference.bean.YHCConfMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

import app.core.ConfMember;
import app.core.StringUtil;
import app.core.ItemEventListener;

public final class AllMemberRemovedListener implements ItemEventListener {
    public final YHCConfDetailActivity this$0;

    public AllMemberRemovedListener(YHCConfDetailActivity this$0) {
        this.this$0 = this$0;
    }

    @Override // app.core.ItemEventListener
    public final void onItemEvent(int eventType, ConfMember member) {
        this.this$0.showPostingDialog();
        String kickedMemberId = member.account;
        if (!StringUtil.isEmpty(kickedMemberId)) {
            for (int i = 0; i < this.this$0.allList.size(); i++) {
                YHCConfMember confMember = this.this$0.allList.get(i);
                if (kickedMemberId.equals(confMember.getAccount())) {
                    ConferenceService.kickMember(confMember, this.this$0.confId,
                            error -> YHCConfDetailActivity.onRemoveMemberResult(this.this$0, confMember, error));
                    // Only the first member with that account is kicked, because the handler
                    // returns once the request is issued.
                    return;
                }
            }
        }
    }
}
