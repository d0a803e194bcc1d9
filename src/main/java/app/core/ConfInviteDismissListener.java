/*
 * Dialog button handler for a conference invitation. Unless the flag passed in is set, it rejects
 * the invited conference through ConferenceService, and it always dismisses the dialog.
 */
package app.core;

import android.content.DialogInterface;

import com.yuntongxun.ecsdk.conference.ECConferenceInviteNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceNotification;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

public final class ConfInviteDismissListener implements DialogInterface.OnClickListener {
    final boolean canDisConf;
    final ECConferenceInviteNotification info;

    public ConfInviteDismissListener(boolean canDisConf, ECConferenceInviteNotification eCConferenceInviteNotification) {
        this.canDisConf = canDisConf;
        this.info = eCConferenceInviteNotification;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (!this.canDisConf) {
            // The invite is cast to its notification supertype to read conferenceId, and null is
            // passed as the rejection callback.
            ConferenceService.rejectMeeting(((ECConferenceNotification) this.info).conferenceId, null);
        }
        dialogInterface.dismiss();
    }
}
