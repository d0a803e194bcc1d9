/*
 * Answer of the invitation dialog's delayed conference check (CallDialogAcceptor): when the
 * conference the user is invited to has ended meanwhile (814006), the dialog says so, drops the
 * conference and closes; a running conference leaves the invitation showing.
 */
package app.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.view.activity.ConfCallDialog;

public final class CallDialogCallback implements ECConferenceManager.OnGetConferenceListener {
    final CallDialogAcceptor acceptor;

    public CallDialogCallback(CallDialogAcceptor acceptor) {
        this.acceptor = acceptor;
    }

    @Override
    public void onGetConference(ECError error, ECConferenceInfo info) {
        ConfCallDialog dialog = acceptor.dialog;
        if (dialog.isFinishing() || error == null) {
            return;
        }
        // 814006: the conference has already ended
        if (error.errorCode == 814006) {
            ToastUtil.showInfo(dialog.getString(R.string.yhc_str_meeting_ended));
            ConferenceService.getInstance().destroyConference();
            dialog.finish();
        }
    }
}
