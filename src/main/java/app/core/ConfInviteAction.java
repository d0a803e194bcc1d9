/*
 * Receives the answer to a meeting query and passes it on, the kind telling what asked: 1 an
 * invitation taken up after leaving the previous meeting (the target is the
 * ECConferenceInviteNotification; a found meeting is entered with the invitation's media state),
 * 2 the join-by-number screen (YHCJoinConfActivity.handleJoinResult decides).
 */
package app.core;

import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.conference.ECConferenceInviteNotification;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.view.activity.YHCJoinConfActivity;

public final class ConfInviteAction implements ECConferenceManager.OnGetConferenceListener {
    public final Object target;
    public final int kind;

    public ConfInviteAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onGetConference(ECError error, ECConferenceInfo info) {
        switch (kind) {
            case 1: {
                ECConferenceInviteNotification notification = (ECConferenceInviteNotification) target;
                if (error != null && error.errorCode == 200 && info != null) {
                    ConferenceService.goToConfMeetingPage(notification.getState(), 0, notification.conferenceId,
                            "", null, false, false);
                } else {
                    ToastUtil.showError(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_get_meeting_info_fail), 0);
                }
                return;
            }
            default:
                YHCJoinConfActivity.handleJoinResult((YHCJoinConfActivity) target, error, info);
        }
    }
}
