/*
 * Handles the ids chosen on the room member screen by sending them an invitation. It shows a
 * posting dialog, builds the reason text from AppMgr's user name and the name from q2's result,
 * then invites using FORCE_PULL mode.
 */
package app.core;

import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.ui.chatting.NewSeeRoomMemberUI;

public final class GroupInviteCallback implements ForwardResultCallback {
    final NewSeeRoomMemberUI ui;

    public GroupInviteCallback(NewSeeRoomMemberUI ui) {
        this.ui = ui;
    }

    @Override
    public final void returnIds(String... ids) {
        final NewSeeRoomMemberUI temp = ui;
        // A null or empty selection does nothing, so no dialog appears.
        if (ids != null && ids.length > 0) {
            temp.showPostingDialog(R.string.invite_join_group_posting);
            String string = temp.getString(R.string.group_invite_reason, new Object[]{AppMgr.getCurrentUser().getUserName(), NewSeeRoomMemberUI.getGroup(temp).getName()});
            GroupCardHelper.inviteMembers(NewSeeRoomMemberUI.getGroup(temp).getGroupId(), string, ECGroupManager.InvitationMode.FORCE_PULL, ids, null);
        }
    }
}
