/*
 * Answer to the grid meeting screen's microphone switch. The screen has already drawn the new
 * state; a refused request puts the icon back and says so, an accepted one records the new
 * microphone state on the user's member.
 */
package app.core;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.view.activity.GridConferenceActivity;

public final class MuteToggleListener implements ActionResultCallback {
    private final GridConferenceActivity activity;
    private final boolean micWasOn;

    public MuteToggleListener(GridConferenceActivity activity, boolean micWasOn) {
        this.activity = activity;
        this.micWasOn = micWasOn;
    }

    @Override
    public void onActionResult(int code) {
        if (code != 200) {
            activity.updateMuteIcon(micWasOn);
            ToastUtil.showError(activity.getString(R.string.yhc_conf_set_fail_check_net), 0);
            return;
        }
        NetMeetingMember self = ConferenceService.getSelfMember();
        if (self != null) {
            self.setAudioOpen(!micWasOn);
        }
    }
}
