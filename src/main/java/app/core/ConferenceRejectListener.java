/*
 * Handles the result of rejecting a conference invitation, with kind choosing the activity: 0
 * passes the error to AVDConfActivity, and any other value closes a YtxMeetingInviteActivity after
 * an optional toast.
 */
package app.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.threeTee.view.activity.AVDConfActivity;
import com.yuntongxun.plugin.conference.threeTee.view.refactor.YtxMeetingInviteActivity;
import com.yuntongxun.plugin.conference.view.activity.ConfBaseActivity;

public final class ConferenceRejectListener implements ECConferenceManager.OnRejectInvitationListener {
    /**
     * Also fixes the cast applied to activity, so the activity passed in must match the kind or
     * onRejectResult throws ClassCastException.
     */
    public final int kind;
    public final ConfBaseActivity activity;

    public ConferenceRejectListener(ConfBaseActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onRejectResult(ECError error) {
        switch (this.kind) {
            case 0:
                AVDConfActivity.onRejectInviteResult((AVDConfActivity) this.activity, error);
                return;
            default:
                YtxMeetingInviteActivity ytxMeetingInviteActivity = (YtxMeetingInviteActivity) this.activity;
                YtxMeetingInviteActivity.Companion companion = YtxMeetingInviteActivity.Companion;
                // The success toast appears only for code 200; the two calls below run for any
                // code, so the screen closes even when the rejection failed.
                if (error.errorCode == 200) {
                    ToastUtil.showSuccess(ytxMeetingInviteActivity.getString(R.string.yhc_str_rejected));
                }
                com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().destroyConference();
                ytxMeetingInviteActivity.finish();
                return;
        }
    }
}
