/*
 * Answers of the start/reserve conference screen's pickers: the participant count picker and the
 * duration picker hand their choice back to the screen.
 */
package app.core;

import com.yuntongxun.plugin.conference.view.activity.YHCConfStartAndReserveActivity;
import com.yuntongxun.plugin.conference.view.ui.DurationSelectorDialog;
import com.yuntongxun.plugin.conference.view.ui.NumberSelectorDialog;

public final class YHCConfStartListener implements DurationSelectorDialog.OnDurationConfirmListener,
        NumberSelectorDialog.OnNumberSelectListener {
    private final YHCConfStartAndReserveActivity activity;

    public YHCConfStartListener(YHCConfStartAndReserveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNumberSelected(String number) {
        YHCConfStartAndReserveActivity.applySelectNum(activity, number);
    }

    @Override
    public void onDurationConfirm(int hour, int minute) {
        activity.updateDurationText(hour, minute);
    }
}
