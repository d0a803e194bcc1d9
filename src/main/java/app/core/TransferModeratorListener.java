/*
 * Confirm button of the member screen's "hand over moderator" dialog: makes the chosen member the
 * moderator; when the answer comes back the dialog closes and the member pages are rebuilt.
 */
package app.core;

import android.content.DialogInterface;

import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.view.activity.ConfNewMembersActivity;

public final class TransferModeratorListener implements DialogInterface.OnClickListener {
    private final ConfNewMembersActivity activity;
    private final NetMeetingMember member;

    public TransferModeratorListener(ConfNewMembersActivity activity, NetMeetingMember member) {
        this.activity = activity;
        this.member = member;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ConferenceService.transferModerator(member, new CallbackAdapter(0, activity, dialog));
    }
}
