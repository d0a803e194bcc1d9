/*
 * Handles a click on the conference invite dialog, whichever button was pressed, by first
 * dismissing the dialog. When a conference is running and joinOnConfirm is true, it calls
 * ConferenceService.endMeeting. In every other case it calls quitConferenceInternal. Both calls
 * use the current mMeetingNo and a listener built from the invite notification.
 */
package app.core;

import android.content.DialogInterface;

import com.yuntongxun.ecsdk.conference.ECConferenceInviteNotification;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

public final class InviteDialogClickListener implements DialogInterface.OnClickListener {
    public final boolean joinOnConfirm;
    public final ECConferenceInviteNotification notification;

    public InviteDialogClickListener(boolean joinOnConfirm, ECConferenceInviteNotification notification) {
        this.joinOnConfirm = joinOnConfirm;
        this.notification = notification;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (ConferenceService.isInConference() && this.joinOnConfirm) {
            ConferenceService.disMeeting(ConferenceService.getInstance().mMeetingNo, false,
                    new CallbackDispatcher(this.notification, 17));
            return;
        }
        ConferenceService.getInstance()
                .quitConferenceInternal(ConferenceService.getInstance().mMeetingNo, false,
                        new MultiTargetListener(this.notification, 20));
    }
}
