/*
 * Click handler that passes the held InviteGroupDialogActivity, the schedule id of the held
 * ScheduleMsgDomain and the fixed action code 2 to InviteGroupDialogActivity.onScheduleAction. The
 * schedule id is read at click time, not at construction.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.housekeeper.bean.ScheduleMsgDomain;
import com.yuntongxun.plugin.im.housekeeper.ui.InviteGroupDialogActivity;

public  final class InviteGroupClickListener2 implements View.OnClickListener {
        final InviteGroupDialogActivity activity;
        final ScheduleMsgDomain scheduleMsgDomain;

        public InviteGroupClickListener2(InviteGroupDialogActivity activity, ScheduleMsgDomain scheduleMsgDomain) {
            this.activity = activity;
            this.scheduleMsgDomain = scheduleMsgDomain;
        }

        @Override
        public void onClick(View v) {
            InviteGroupDialogActivity.respondToInvite(activity,scheduleMsgDomain.getScheduleId(),2);
        }
    }
