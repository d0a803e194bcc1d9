/*
 * Company meeting room switch of the conference update screen. The out-call, free-discussion and
 * raise-hand rows only apply to a company room: they show with the switch on (each only when its
 * ConferenceConstants flag allows it); switching on checks free discussion and unchecks raise
 * hand, switching off unchecks all three.
 */
package app.core;

import android.view.View;
import android.widget.CompoundButton;

import com.yuntongxun.plugin.conference.view.activity.YHCUpdateConfActivity;

public final class EnterpriseRoomToggleListener implements CompoundButton.OnCheckedChangeListener {
    private final YHCUpdateConfActivity activity;

    public EnterpriseRoomToggleListener(YHCUpdateConfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        boolean on = YHCUpdateConfActivity.getUseCompanyRoomItem(activity).isSwitchChecked();
        YHCUpdateConfActivity.getOutCallItem(activity).setVisibility(ConferenceConstants.ALLOW_OUT_CALL && on ? View.VISIBLE : View.GONE);
        YHCUpdateConfActivity.getFreeSpeakItem(activity).setVisibility(ConferenceConstants.USE_FREE_DISCUSS && on ? View.VISIBLE : View.GONE);
        YHCUpdateConfActivity.getPutHandSpeakItem(activity).setVisibility(ConferenceConstants.USE_RAISE_HANDS_SPEAK && on ? View.VISIBLE : View.GONE);
        if (!on) {
            YHCUpdateConfActivity.setCheckIfVisible(YHCUpdateConfActivity.getOutCallItem(activity), false);
            YHCUpdateConfActivity.setCheckIfVisible(YHCUpdateConfActivity.getFreeSpeakItem(activity), false);
            YHCUpdateConfActivity.setCheckIfVisible(YHCUpdateConfActivity.getPutHandSpeakItem(activity), false);
        } else {
            YHCUpdateConfActivity.setCheckIfVisible(YHCUpdateConfActivity.getFreeSpeakItem(activity), true);
            YHCUpdateConfActivity.setCheckIfVisible(YHCUpdateConfActivity.getPutHandSpeakItem(activity), false);
        }
    }
}
