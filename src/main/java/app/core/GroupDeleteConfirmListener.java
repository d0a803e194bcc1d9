/*
 * Positive button of the group info screen's clear-history dialog: deletes the group's chat
 * messages and conversation behind a progress dialog and confirms with a toast, as the single
 * chat's info screen does.
 */
package app.core;

import android.content.DialogInterface;

import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.ui.group.GroupInfoActivity;

public final class GroupDeleteConfirmListener implements DialogInterface.OnClickListener {
    final GroupInfoActivity activity;

    public GroupDeleteConfirmListener(GroupInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.showPostingDialog(R.string.im_clear_chat);
        try {
            ConversationDbManager.getInstance().deleteChatting(GroupInfoActivity.getGroupId(activity), true);
            ToastUtil2.showToastRes(R.string.im_clear_msg_success, 0);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil2.showToastRes(com.yuntongxun.plugin.common.R.string.comm_operation_failed, 0);
        } finally {
            activity.dismissDialog();
        }
    }
}
