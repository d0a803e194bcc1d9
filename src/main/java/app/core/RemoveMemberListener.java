/*
 * Confirm button of the member screen's "remove from meeting" dialog: removes the chosen member.
 */
package app.core;

import android.content.DialogInterface;

import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.view.activity.ConfNewMembersActivity;

import java.util.ArrayList;
import java.util.List;

public final class RemoveMemberListener implements DialogInterface.OnClickListener {
    private final ConfNewMembersActivity activity;
    private final NetMeetingMember member;

    public RemoveMemberListener(ConfNewMembersActivity activity, NetMeetingMember member) {
        this.activity = activity;
        this.member = member;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        List<NetMeetingMember> list = new ArrayList<>();
        list.add(member);
        ConferenceService.kickMembers2(list);
    }
}
