/*
 * Confirm button of a "remove member" dialog: on the meeting member screen it removes the chosen
 * member from the meeting; on the group info screen it removes the chosen member from the group.
 */
package app.core;

import android.content.DialogInterface;

import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.view.activity.ConfNewMembersActivity;
import com.yuntongxun.plugin.im.ui.group.GroupInfoActivity;

import java.util.ArrayList;
import java.util.List;

public final class RemoveMemberListener implements DialogInterface.OnClickListener {
    private final ConfNewMembersActivity activity;
    private final NetMeetingMember member;
    private final GroupInfoActivity groupActivity;
    private final GroupMember2 groupMember;

    public RemoveMemberListener(ConfNewMembersActivity activity, NetMeetingMember member) {
        this.activity = activity;
        this.member = member;
        this.groupActivity = null;
        this.groupMember = null;
    }

    public RemoveMemberListener(GroupInfoActivity activity, GroupMember2 member) {
        this.activity = null;
        this.member = null;
        this.groupActivity = activity;
        this.groupMember = member;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (groupActivity != null) {
            GroupCardHelper.removeMember(GroupInfoActivity.getGroupId(groupActivity), groupMember.getAccount());
            return;
        }
        List<NetMeetingMember> list = new ArrayList<>();
        list.add(member);
        ConferenceService.kickMembers2(list);
    }
}
