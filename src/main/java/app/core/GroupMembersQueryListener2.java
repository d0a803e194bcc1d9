/*
 * Handles the result of a group-member query for the join-group confirmation screen. On code 200
 * it replaces the stored members of groupId with the returned list and records the group with the
 * returned member count. It then shows the group avatar and writes that count into the activity's
 * count text. On an empty list or any other code, it only shows the count the activity already
 * holds.
 */
package app.core;

import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.ecsdk.im.ECGroupMember;
import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.im.dao.bean.RXGroup;
import com.yuntongxun.plugin.im.group.ConfirmJoinGroupActivity;

import java.util.List;

public final class GroupMembersQueryListener2 implements ECGroupManager.OnQueryGroupMembersListener {
    final ConfirmJoinGroupActivity confirmActivity;

    public GroupMembersQueryListener2(ConfirmJoinGroupActivity confirmActivity, String groupId) {
        this.confirmActivity = confirmActivity;
        this.groupId = groupId;
    }
    final String groupId;

    @Override
    public void onQueryGroupMembersComplete(ECError error, List<ECGroupMember> list) {
        if (error.errorCode == 200) {
            // 获取群成员成功，库里清空已有成员
            GroupMemberTools.getInstance().deleteByGroup(groupId);
            if (null == list || list.isEmpty()) {
                ConfirmJoinGroupActivity.getTvGroupCount(confirmActivity).setText(
                        confirmActivity.getString(R.string.join_group_count_txt,
                                ConfirmJoinGroupActivity.getGroupCount(confirmActivity)
                                        + ""));
                return;
            }
            // 保存群成员
            GroupMemberTools.getInstance().saveMembers(list);

            // A fresh ECGroup carrying only the id and count is converted and inserted; for
            // example, 12 returned members store a count of 12 and display 12.
            ECGroup group = new ECGroup();
            group.setGroupId(groupId);
            group.setCount(list.size());
            RXGroup rxGroup = RXGroup.fromECGroup(group);
            RXGroupManager.getInstance().insert(rxGroup);

            GroupAvatarUtils.showGroupAvatar(confirmActivity,
                    ConfirmJoinGroupActivity.getIvGroup(confirmActivity), groupId);

            // 获取该群组成员数量
            ConfirmJoinGroupActivity.getTvGroupCount(confirmActivity)
                    .setText(
                            confirmActivity.getString(
                                    R.string.join_group_count_txt,
                                    list.size() + "")
                    );

        } else {

            // A failed query leaves stored members untouched and falls back to the activity's own
            // group count.
            ConfirmJoinGroupActivity.getTvGroupCount(confirmActivity).setText(
                    confirmActivity.getString(R.string.join_group_count_txt,
                            ConfirmJoinGroupActivity.getGroupCount(confirmActivity) + ""));
        }

    }
}
