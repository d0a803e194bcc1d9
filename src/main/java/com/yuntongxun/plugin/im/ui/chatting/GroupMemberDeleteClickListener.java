/*
 * Dialog click handler that asks GroupCardHelper to remove the selected members of the delete
 * screen's group as managers, sending the result to a RemoveManagerCallback.
 */
package com.yuntongxun.plugin.im.ui.chatting;

import android.content.DialogInterface;

import app.core.GroupCardHelper;

public final class GroupMemberDeleteClickListener implements DialogInterface.OnClickListener {

    final GroupMemberDeleteUI deleteUi;

    public GroupMemberDeleteClickListener(GroupMemberDeleteUI deleteUi) {
        this.deleteUi = deleteUi;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The group id and member ids are read at click time, so selection changes made while the
        // dialog was open are included.
        GroupCardHelper.removeManagers(
                GroupMemberDeleteUI.getGroupId(deleteUi), deleteUi.getSelectedMemberIds(), new RemoveManagerCallback(this));
    }

}
