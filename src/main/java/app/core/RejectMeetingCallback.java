/*
 * Answer to refusing a meeting invitation. Type 0 belongs to the invitation dialog
 * (ConfCallDialog.onRejectCallResult shows the outcome and closes it); type 1 to the in-meeting
 * invitation dialog, which closes whatever the answer.
 */
package app.core;

import android.app.Activity;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.conference.view.activity.ConfCallDialog;

public final class RejectMeetingCallback implements ECConferenceManager.OnRejectInvitationListener {
    private final Activity dialog;
    private final int type;

    public RejectMeetingCallback(Activity dialog, int type) {
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public void onRejectResult(ECError error) {
        if (type == 0) {
            ConfCallDialog.onRejectCallResult((ConfCallDialog) dialog, error);
            return;
        }
        Logger6.logDebugTagged("RejectMeetingCallback", "reject invitation " + (error == null ? "" : error.errorCode));
        if (!dialog.isFinishing()) {
            dialog.finish();
        }
    }
}
