/*
 * Callback for a reserved conference. It creates the conference from the returned room list on
 * success, or reports failure otherwise.
 */
package app.core;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.bean.YHCConfInfo;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.view.fragment.AppointResultCallback;

import java.util.List;

public final class ConfCreateCallback2 implements ResultListener3 {
    public ConfCreateCallback2(ConferenceManager conferenceManager, List list, YHCConfInfo yHCConfInfo, int i, String str, AppointResultCallback callback) {
        this.manager = conferenceManager;
        this.finalList = list;
        this.info = yHCConfInfo;
        this.joinState = i;
        this.meetingPassword = str;
        this.onReserResultListener = callback;
    }

    @Override
    public final void onResult(List list, boolean z) {
        // Success needs z true and a non-empty list. Only the first entry's room id is used. All
        // other values come from what the constructor captured.
        if (z && list != null && list.size() > 0) {
            ConferenceService.createReservedConference(this.finalList, this.info.getConfName(), ((ConferenceInfo3) list.get(0)).getConfRoomId(), this.info.getReserStartTime(), this.info.getDuration(), this.joinState, this.info, this.meetingPassword, this.onReserResultListener);
            return;
        }
        // On failure, a non-null callback gets code 816002 with null data. The error toast is
        // shown whether or not a callback exists.
        ConferenceInfoCallback wf = this.onReserResultListener;
        if (wf != null) {
            wf.onConferenceInfo(816002, null);
        }
        ToastUtil.showError(this.manager.ctx.getString(R.string.yhc_str_create_fail), 0);
    }

    final ConferenceManager manager;
    final List finalList;
    final YHCConfInfo info;
    final int joinState;
    final String meetingPassword;
    final ConferenceInfoCallback onReserResultListener;
}
