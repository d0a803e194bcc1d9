/*
 * Presenter of the group info and group manage screens. loadGroupMembers reads a group's stored
 * members (up to the given count) and its managers, works out whether the current user owns or
 * manages the group, and hands all of it to the screen through onSelectionChanged: the member
 * cards, the managers' display names, isOwner and isAdmin. getUserSetting gives the conversation
 * settings stored for the group.
 */
package app.core;

import com.tencent.wcdb.Cursor;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.plugin.common.AppMgr;

import java.util.ArrayList;

public final class GroupManagePresenter extends BasePresenter<SelectionListener> {

    @SuppressWarnings("unchecked")
    public void loadGroupMembers(ECGroup group, int count) {
        if (group == null || group.getGroupId() == null || mView == null) {
            return;
        }
        String groupId = group.getGroupId();
        GroupMemberTools tools = GroupMemberTools.getInstance();
        ArrayList<GroupMember2> members = new ArrayList<>();
        Cursor cursor = tools.queryGroupMembers(count, groupId, null);
        if (cursor != null) {
            try {
                members = GroupMemberTools.parseMembers(cursor, groupId, false);
            } finally {
                cursor.close();
            }
        }
        ArrayList<String> managers = new ArrayList<>();
        Cursor adminCursor = tools.queryAdminMembers(groupId);
        if (adminCursor != null) {
            try {
                ArrayList<GroupMember2> admins = GroupMemberTools.parseMembers(adminCursor, groupId, false);
                for (GroupMember2 admin : admins) {
                    managers.add(admin.getDisplayName());
                }
            } finally {
                adminCursor.close();
            }
        }
        String self = AppMgr.getUserId();
        boolean isOwner = self != null && self.equals(group.getOwner());
        boolean isAdmin = self != null && tools.isAdmin(groupId, self);
        mView.onSelectionChanged(members, managers, isOwner, isAdmin);
    }

    public ConversationSettings getUserSetting(String groupId) {
        return UserSettingManager.findByUsername(groupId);
    }
}
