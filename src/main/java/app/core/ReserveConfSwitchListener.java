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
        // ConferenceConstants flag is on and D2(activity).c() is true.
        int outCallVisibility = ConferenceConstants.ALLOW_OUT_CALL && YHCReserConfActivity.D2(activity).c() ? 0 : 8;
        int freeSpeakVisibility = ConferenceConstants.USE_FREE_DISCUSS && YHCReserConfActivity.D2(activity).c() ? 0 : 8;
        int putHandSpeakVisibility = ConferenceConstants.USE_RAISE_HANDS_SPEAK && YHCReserConfActivity.D2(activity).c() ? 0 : 8;
        YHCReserConfActivity.x2(activity).setVisibility(outCallVisibility);
        YHCReserConfActivity.w2(activity).setVisibility(freeSpeakVisibility);
        YHCReserConfActivity.y2(activity).setVisibility(putHandSpeakVisibility);
        // L2 runs after the visibility changes and before the checked states are set below.
        activity.L2();

        // When off, all three rows are passed false to P2; when on, w2 gets true, y2 gets false,
        // and x2 is left as it was.
        if (!YHCReserConfActivity.D2(activity).c()) {
            YHCReserConfActivity.P2(YHCReserConfActivity.x2(activity), false);
            YHCReserConfActivity.P2(YHCReserConfActivity.w2(activity), false);
            YHCReserConfActivity.P2(YHCReserConfActivity.y2(activity), false);
        } else {
            YHCReserConfActivity.P2(YHCReserConfActivity.w2(activity), true);
            YHCReserConfActivity.P2(YHCReserConfActivity.y2(activity), false);
        }
    }
}
