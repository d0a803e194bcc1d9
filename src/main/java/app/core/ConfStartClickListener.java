/*
 * Click listener for the start-and-reserve conference screen. Action 0 opens the participant
 * selector, and any other action value finishes the activity. The action is fixed at construction,
 * so one listener instance always performs the same step.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.conference.view.activity.YHCConfStartAndReserveActivity;

public final class ConfStartClickListener implements View.OnClickListener {

    public ConfStartClickListener(YHCConfStartAndReserveActivity activity, int action) {
        this.action = action;
        this.$activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is matched explicitly; every other value, negative numbers included, falls to the
        // finish branch.
        int ret = this.action;
        YHCConfStartAndReserveActivity activity = this.$activity;
        switch (ret) {

            case 0:
                YHCConfStartAndReserveActivity.showParticipantSelector(this.$activity);
                return;
            default:
                int code = YHCConfStartAndReserveActivity.DEFAULT_ZERO;
                activity.finish();
        }
    }

    public final YHCConfStartAndReserveActivity $activity;
    public final int action;
}
