/*
 * Removes members from YHCConfDetailActivity's liveList when an item event names them by account.
 * The event type is ignored.
 */
package com.yuntongxun.plugin.conference.view.activity;

import com.yuntongxun.plugin.conference.bean.YHCConfMember;

import app.core.ConfMember;
import app.core.StringUtil;
import app.core.ItemEventListener;

public final class LiveMemberRemovedListener implements ItemEventListener {
    public final YHCConfDetailActivity this$0;

    public LiveMemberRemovedListener(YHCConfDetailActivity this$0) {
        this.this$0 = this$0;
    }

    @Override // app.core.ItemEventListener
    public final void onItemEvent(int eventType, ConfMember member) {
        String kickedMemberId = member.account;
        // An empty account ends the handler without changes.
        if (!StringUtil.isEmpty(kickedMemberId)) {
            for (int i = 0; i < this.this$0.liveList.size(); i++) {
                YHCConfMember confMember = this.this$0.liveList.get(i);
                // Entries are matched by comparing account strings with equals.
                if (kickedMemberId.equals(confMember.getAccount())) {
                    this.this$0.liveList.remove(confMember);
                    i--;
                }
            }
        }
    }
}
