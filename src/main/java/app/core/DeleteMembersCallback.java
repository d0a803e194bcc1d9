/*
 * Two callbacks of member removal under one name. Bound to a GroupManagerActivity it is a dialog
 * button listener whose click handler body is empty, so a press runs no code in this class.
 * Built with the removed members, it handles the result of deleting several members from one
 * group: on success it removes each member's local record and broadcasts one removal notice per
 * member, then reports that the group's members changed and tells the caller; on failure it only
 * shows a toast, and only when a listener was given.
 */
package app.core;

import android.content.DialogInterface;
import android.content.Intent;

import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.ui.chatting.RemoveManagerCallback;
import com.yuntongxun.plugin.im.ui.group.GroupManagerActivity;

public final class DeleteMembersCallback implements DialogInterface.OnClickListener, ECGroupManager.OnDeleteGroupMembersListener {

    final GroupManagerActivity activity;
    final String[] delMembers;
    final String groupId;
    final GroupCardHelper.GroupOperationListener listener;

    public DeleteMembersCallback(GroupManagerActivity groupManagerActivity) {
        this.activity = groupManagerActivity;
        this.delMembers = null;
        this.groupId = null;
        this.listener = null;
    }

    public DeleteMembersCallback(String[] delMembers, String groupId, RemoveManagerCallback removeManagerCallback) {
        this.activity = null;
        this.delMembers = delMembers;
        this.groupId = groupId;
        this.listener = removeManagerCallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }

    @Override
    public final void onDeleteGroupMembersComplete(ECError error, String deletedGroupId, String remoteAccount) {
        if (GroupCardHelper.isSuccess(GroupCardHelper.getContext(), error)) {
            for (String member : this.delMembers) {
                // Each deleted member's record is removed by group and account, so other groups
                // holding the same account keep theirs.
                GroupMemberTools.getInstance().deleteByGroupAndAccount(this.groupId, member);

                Intent intent = new Intent("com.yuntongxun.laidian.intent.CASIntent.ACTION_IM_GROUP_NOTICE_LOG_INIT");

                // The nickname is looked up from member, so each notice in this loop carries the
                // name of the member it reports.
                String remoteNick = ImBindHelper.getNickName(AppContextHolder.getContext(), member);

                String removedFormat = AppContextHolder.getLocalizedContext().getString(R.string.im_removed_from_group_chat);

                intent.putExtra("text", String.format(removedFormat, remoteNick));

                AppContextHolder.sendLocalBroadcast(intent);
            }

            GroupCardHelper.notifyMembersDeleted(GroupCardHelper.getContext(), deletedGroupId);

            GroupCardHelper.GroupOperationListener groupOperationListener = this.listener;
            if (groupOperationListener != null) {
                // The constructor only ever stores a RemoveManagerCallback in listener, so this
                // cast holds.
                RemoveManagerCallback removeManagerCallback = (RemoveManagerCallback) groupOperationListener;

                removeManagerCallback.onSuccess();
                return;
            }
        } else if (this.listener != null) {
            ToastUtil2.showToastRes(R.string.str_remove_fail, 0);
        }
    }
}
