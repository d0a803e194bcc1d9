/*
 * Keeps the start-conference screen's option rows in step with the company-room switch whenever a
 * bound compound button changes. It ignores which button fired and its new state, and rereads the
 * company-room checkbox through static accessors on the host activity instead. The out-call,
 * free-speak and raise-hand rows are shown only when company room is checked and their feature
 * flag is on. The checked states are then reset so each row starts from a fixed default for the
 * chosen room type.
 */
package app.core;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.widget.CompoundButton;

import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.view.activity.YHCStartConfActivity;

public final class StartConfCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final YHCStartConfActivity host;

    public StartConfCheckedListener(YHCStartConfActivity host) {
        this.host = host;
    }

    @Override
    public final void onCheckedChanged(CompoundButton ignored, boolean z) {
        YHCStartConfActivity.getReTime(host).setVisibility(YHCStartConfActivity.getCompanyRoom(host).isSwitchChecked() ? VISIBLE : GONE);
        YHCStartConfActivity.getOutCall(host).setVisibility(
                ConferenceConstants.ALLOW_OUT_CALL && YHCStartConfActivity.getCompanyRoom(host).isSwitchChecked() ? VISIBLE : GONE);
        YHCStartConfActivity.getFreeSpeak(host).setVisibility(
                ConferenceConstants.USE_FREE_DISCUSS && YHCStartConfActivity.getCompanyRoom(host).isSwitchChecked() ? VISIBLE : GONE);
        YHCStartConfActivity.getPutHandSpeak(host).setVisibility(
                ConferenceConstants.USE_RAISE_HANDS_SPEAK && YHCStartConfActivity.getCompanyRoom(host).isSwitchChecked() ? VISIBLE : GONE);
        // The private-room tip is the inverse case: shown only when company room is unchecked, the
        // tip flag is on and the default timeout is nonzero.
        YHCStartConfActivity.getPrivateTips(host).setVisibility(
                !YHCStartConfActivity.getCompanyRoom(host).isSwitchChecked() && ConferenceConstants.SHOW_PRIVATE_ROOMS_TIPS
                        && ConferenceService.getDefaultTimeout() != 0 ? VISIBLE : GONE);
        // Unchecked clears all three options, so no hidden row keeps a checked value. Checked
        // turns free speak on and raise-hand off, so toggling company room on always yields free
        // speak selected and raise-hand cleared.
        if (!YHCStartConfActivity.getCompanyRoom(host).isSwitchChecked()) {
            YHCStartConfActivity.setItemChecked(host, YHCStartConfActivity.getOutCall(host), false);
            YHCStartConfActivity.setItemChecked(host, YHCStartConfActivity.getFreeSpeak(host), false);
            YHCStartConfActivity.setItemChecked(host, YHCStartConfActivity.getPutHandSpeak(host), false);
        } else {
            YHCStartConfActivity.setItemChecked(host, YHCStartConfActivity.getFreeSpeak(host), true);
            YHCStartConfActivity.setItemChecked(host, YHCStartConfActivity.getPutHandSpeak(host), false);
        }
    }
}
