/*
 * Click handler of the schedule invitation dialog for the "not sure" answer (participation status
 * 3).
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.housekeeper.bean.ScheduleMsgDomain;
import com.yuntongxun.plugin.im.housekeeper.ui.InviteGroupDialogActivity;

public final class InviteNotSureClickListener implements View.OnClickListener {
    final InviteGroupDialogActivity activity;
    final ScheduleMsgDomain scheduleMsgDomain;

    public InviteNotSureClickListener(InviteGroupDialogActivity activity, ScheduleMsgDomain scheduleMsgDomain) {
        this.activity = activity;
        this.scheduleMsgDomain = scheduleMsgDomain;
    }

    @Override
    public void onClick(View v) {
        InviteGroupDialogActivity.respondToInvite(activity, scheduleMsgDomain.getScheduleId(), 3);
    }
}
