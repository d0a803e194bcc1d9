/*
 * Click handler of the schedule invitation dialog for a tap on the card itself (the area outside
 * it closes the dialog): opens the schedule's detail screen and closes the dialog.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.housekeeper.bean.ScheduleMsgDomain;
import com.yuntongxun.plugin.im.housekeeper.ui.InviteGroupDialogActivity;

public final class InviteRootClickListener implements View.OnClickListener {
    final InviteGroupDialogActivity activity;
    final ScheduleMsgDomain scheduleMsgDomain;

    public InviteRootClickListener(InviteGroupDialogActivity activity, ScheduleMsgDomain scheduleMsgDomain) {
        this.activity = activity;
        this.scheduleMsgDomain = scheduleMsgDomain;
    }

    @Override
    public void onClick(View v) {
        ScheduleNavigator.openSchedule(scheduleMsgDomain.getScheduleId());
        activity.finish();
    }
}
