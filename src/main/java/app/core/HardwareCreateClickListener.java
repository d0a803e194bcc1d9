package app.core;

import android.view.View;

import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCCreateHardWareActivity;

/**
 * One listener class serves three buttons of the hardware-create screen, and the action value
 * chosen at construction picks the behavior.
 */
public final class HardwareCreateClickListener implements View.OnClickListener {
    public final int action;
    public final YHCCreateHardWareActivity activity;

    public HardwareCreateClickListener(YHCCreateHardWareActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        YHCCreateHardWareActivity activity = this.activity;
        // Action 0 closes the screen, 1 opens the participant selector, and any other value
        // creates the meeting.
        switch (action) {
            case 0:
                int INITIAL_VALUE = YHCCreateHardWareActivity.INITIAL_VALUE;
                // Throws if the activity is null before finish is called.
                Preconditions.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            case 1:
                YHCCreateHardWareActivity.showParticipantSelector(activity);
                return;
            default:
                YHCCreateHardWareActivity.createMeeting(activity);
        }
    }
}
