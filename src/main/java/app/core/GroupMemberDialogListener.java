/*
 * Dialog button handler that passes the group id and account of the member captured at
 * construction to GroupCardHelper.handleMemberClick. The pressed button is ignored.
 */
package app.core;

import android.content.DialogInterface;

import com.yuntongxun.plugin.im.ui.chatting.SeeRoomMemberUI;

public final class GroupMemberDialogListener implements DialogInterface.OnClickListener {

    final SeeRoomMemberUI ui;
    final GroupMember2 groupMember;

    public GroupMemberDialogListener(SeeRoomMemberUI ui, GroupMember2 groupMember) {
        this.ui = ui;
        this.groupMember = groupMember;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        GroupCardHelper.handleMemberClick(groupMember.getGroupId(), groupMember.getAccount());
    }
}
