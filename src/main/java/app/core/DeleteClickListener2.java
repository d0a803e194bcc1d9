/*
 * Click handler that uses ScheduleNavigator to open the schedule whose id comes from the held
 * ScheduleMsgDomain, then finishes the WaitingToDealDialogActivity. Navigation is requested before
 * finish, so the dialog closes only after the schedule has been opened.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.housekeeper.bean.ScheduleMsgDomain;
import com.yuntongxun.plugin.im.housekeeper.ui.WaitingToDealDialogActivity;

public  final class DeleteClickListener2 implements View.OnClickListener {
        final WaitingToDealDialogActivity activity;
        final ScheduleMsgDomain scheduleMsgDomain;

        public DeleteClickListener2(WaitingToDealDialogActivity activity, ScheduleMsgDomain scheduleMsgDomain) {
            this.activity = activity;
            this.scheduleMsgDomain = scheduleMsgDomain;
        }

        @Override
        public void onClick(View v) {
            ScheduleNavigator.openSchedule(scheduleMsgDomain.getScheduleId());
            activity.finish();
        }
    }
