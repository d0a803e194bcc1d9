/*
 * Turns a tap on a row of the SeeRoomMemberUI member list into a NotifyUtils.notifyIfAllowed call
 * that carries the group id and the tapped member's user id.
 */
package com.yuntongxun.plugin.im.ui.chatting;

import android.view.View;
import android.widget.AdapterView;

import app.core.GroupMember2;
import app.core.NotifyUtils;
import app.core.Logger3;

/**
 * 点击单个成员监听器
 */
public final class MemberClickListener implements AdapterView.OnItemClickListener {
    private final SeeRoomMemberUI ui;

    public MemberClickListener(SeeRoomMemberUI ui) {
        this.ui = ui;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapter, final View view, final int index,
                                  final long id) {
        // The row position indexes the adapter directly; a null item is logged and ignored rather
        // than passed on.
        GroupMember2 groupMember
                = (GroupMember2) SeeRoomMemberUI.getAdapter(this.ui).getItem(index);
        if (groupMember == null) {
            Logger3.logDebugTagged("RongXin.SeeRoomMemberUI", "RXGroupMember nil .");
            return;
        }
        NotifyUtils.notifyIfAllowed(
                this.ui, SeeRoomMemberUI.getGroupId(this.ui), groupMember.getUserId());
    }
}
