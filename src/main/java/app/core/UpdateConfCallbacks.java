/*
 * Forwards the results of the number and duration selector dialogs to the conference-update
 * activity it was built with, so one object can serve as both listeners. A number pick goes
 * through a static helper that takes the activity, and a duration goes to an instance method.
 */
package app.core;

import com.yuntongxun.plugin.conference.view.activity.YHCUpdateConfActivity;
import com.yuntongxun.plugin.conference.view.ui.DurationSelectorDialog;
import com.yuntongxun.plugin.conference.view.ui.NumberSelectorDialog;

public final class UpdateConfCallbacks implements DurationSelectorDialog.OnDurationConfirmListener,
        NumberSelectorDialog.OnNumberSelectListener {
    public final YHCUpdateConfActivity activity;

    public UpdateConfCallbacks(YHCUpdateConfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNumberSelected(String step) {
        YHCUpdateConfActivity.applySelectedParticipants(this.activity, step);
    }

    @Override
    public void onDurationConfirm(int confirmHour, int confirmMinute) {
        String str = YHCUpdateConfActivity.CONFERENCE_INSTANCE;
        this.activity.updateDurationText(confirmHour, confirmMinute);
    }
}
