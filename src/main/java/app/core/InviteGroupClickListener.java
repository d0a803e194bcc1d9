/*
 * Click handler for the invite-group dialog. It asks the activity to invite a group, passing the
 * schedule id and the fixed value 1.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.housekeeper.bean.ScheduleMsgDomain;
import com.yuntongxun.plugin.im.housekeeper.ui.InviteGroupDialogActivity;

public final class InviteGroupClickListener implements View.OnClickListener {
    final InviteGroupDialogActivity activity;
    final ScheduleMsgDomain scheduleMsgDomain;

    public InviteGroupClickListener(InviteGroupDialogActivity inviteGroupDialogActivity, ScheduleMsgDomain scheduleMsgDomain) {
        this.activity = inviteGroupDialogActivity;
        this.scheduleMsgDomain = scheduleMsgDomain;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The schedule id is read at click time, so changes to the domain object after
        // construction are used.
        InviteGroupDialogActivity.respondToInvite(this.activity, this.scheduleMsgDomain.getScheduleId(), 1);
    }
}
