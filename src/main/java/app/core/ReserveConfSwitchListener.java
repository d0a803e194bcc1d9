/*
 * Reacts to a switch toggle on the conference reservation screen by showing or hiding three option
 * rows and setting their checked state. Every decision reads D2(activity).c() and not the
 * isChecked argument.
 */
package app.core;

import android.widget.CompoundButton;

import com.yuntongxun.plugin.conference.view.activity.YHCReserConfActivity;

public final class ReserveConfSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final YHCReserConfActivity activity;

    public ReserveConfSwitchListener(YHCReserConfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 0 and 8 are View.VISIBLE and View.GONE; each row appears only when its
        // ConferenceConstants flag is on and the company-room switch is on.
        int outCallVisibility = ConferenceConstants.ALLOW_OUT_CALL && YHCReserConfActivity.getUseCompanyRoomItem(activity).isSwitchChecked() ? 0 : 8;
        int freeSpeakVisibility = ConferenceConstants.USE_FREE_DISCUSS && YHCReserConfActivity.getUseCompanyRoomItem(activity).isSwitchChecked() ? 0 : 8;
        int putHandSpeakVisibility = ConferenceConstants.USE_RAISE_HANDS_SPEAK && YHCReserConfActivity.getUseCompanyRoomItem(activity).isSwitchChecked() ? 0 : 8;
        YHCReserConfActivity.getOutCallItem(activity).setVisibility(outCallVisibility);
        YHCReserConfActivity.getFreeSpeakItem(activity).setVisibility(freeSpeakVisibility);
        YHCReserConfActivity.getPutHandSpeakItem(activity).setVisibility(putHandSpeakVisibility);
        // resetDuration runs after the visibility changes and before the checked states are set
        // below.
        activity.resetDuration();

        // When off, all three rows are unchecked; when on, free speak is checked, raise-hand speak
        // unchecked, and out-call is left as it was.
        if (!YHCReserConfActivity.getUseCompanyRoomItem(activity).isSwitchChecked()) {
            YHCReserConfActivity.setItemCheckIfVisible(YHCReserConfActivity.getOutCallItem(activity), false);
            YHCReserConfActivity.setItemCheckIfVisible(YHCReserConfActivity.getFreeSpeakItem(activity), false);
            YHCReserConfActivity.setItemCheckIfVisible(YHCReserConfActivity.getPutHandSpeakItem(activity), false);
        } else {
            YHCReserConfActivity.setItemCheckIfVisible(YHCReserConfActivity.getFreeSpeakItem(activity), true);
            YHCReserConfActivity.setItemCheckIfVisible(YHCReserConfActivity.getPutHandSpeakItem(activity), false);
        }
    }
}
