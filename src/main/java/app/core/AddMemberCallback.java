/*
 * Handles the ids picked to join the group from the old room member screen (SeeRoomMemberUI) by
 * inviting them, like GroupInviteCallback does for NewSeeRoomMemberUI: a posting dialog, the reason
 * text from the user's name and the group's name, and FORCE_PULL mode.
 */
package app.core;

import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.ui.chatting.SeeRoomMemberUI;

public final class AddMemberCallback implements ForwardResultCallback {
    final SeeRoomMemberUI ui;

    public AddMemberCallback(SeeRoomMemberUI ui) {
        this.ui = ui;
    }

    @Override
    public final void returnIds(String... ids) {
        // A null or empty selection does nothing, so no dialog appears.
        if (ids != null && ids.length > 0) {
            ui.showPostingDialog(R.string.invite_join_group_posting);
            String reason = ui.getString(R.string.group_invite_reason, new Object[]{AppMgr.getCurrentUser().getUserName(), SeeRoomMemberUI.getGroup(ui).getName()});
            GroupCardHelper.inviteMembers(SeeRoomMemberUI.getGroup(ui).getGroupId(), reason, ECGroupManager.InvitationMode.FORCE_PULL, ids, null);
        }
    }
}
