/*
 * Result of switching the user's own microphone from the member dialog on ConfMembersActivity:
 * on success (200, or 814047 when it already was so) the own member takes the new state and the
 * member lists are redrawn; any other code shows the operation-failed toast.
 */
package app.core;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.view.activity.ConfMembersActivity;

public final class ConfVoiceCallback implements ActionResultCallback {
    final ConfMembersActivity activity;
    /**
     * The microphone state that was asked for: true = on.
     */
    final boolean voiceOn;

    public ConfVoiceCallback(ConfMembersActivity activity, boolean voiceOn) {
        this.activity = activity;
        this.voiceOn = voiceOn;
    }

    @Override
    public void onActionResult(int code) {
        if (code == 200 || code == 814047) {
            NetMeetingMember self = ConferenceService.getSelfMember();
            if (self != null) {
                self.setAudioOpen(voiceOn);
            }
            if (!activity.isFinishing()) {
                activity.refreshMemberLists();
            }
            return;
        }
        ToastUtil.showError(activity.getString(R.string.yhc_str_operation_fail), 0);
    }
}
