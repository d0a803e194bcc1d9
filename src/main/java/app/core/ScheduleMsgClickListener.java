/*
 * Click handler for a to-do dialog entry: a click opens, through ScheduleNavigator, the schedule
 * whose id the bound ScheduleMsgDomain carries. The domain is captured at construction, so each
 * entry needs its own listener.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.housekeeper.bean.ScheduleMsgDomain;
import com.yuntongxun.plugin.im.housekeeper.ui.WaitingToDealDialogActivity;

public final class ScheduleMsgClickListener implements View.OnClickListener {
    final WaitingToDealDialogActivity activity;
    final ScheduleMsgDomain scheduleMsgDomain;

    public ScheduleMsgClickListener(WaitingToDealDialogActivity activity, ScheduleMsgDomain domain) {
        this.activity = activity;
        this.scheduleMsgDomain = domain;
    }

    @Override
    public void onClick(View view) {

        ScheduleNavigator.openSchedule(this.scheduleMsgDomain.getScheduleId());
    }

}
