/*
 * Forwards picks from the number selector and the duration dialog back to the conference
 * start-and-reserve activity. One object serves as the listener for both dialogs.
 */
package app.core;

import com.yuntongxun.plugin.conference.view.activity.YHCConfStartAndReserveActivity;
import com.yuntongxun.plugin.conference.view.ui.DurationSelectorDialog;
import com.yuntongxun.plugin.conference.view.ui.NumberSelectorDialog;

public final class ConfStartListener implements DurationSelectorDialog.OnDurationConfirmListener, NumberSelectorDialog.OnNumberSelectListener {
    public final YHCConfStartAndReserveActivity activity;

    public ConfStartListener(YHCConfStartAndReserveActivity yHCConfStartAndReserveActivity) {
        this.activity = yHCConfStartAndReserveActivity;
    }

    @Override
    public void onNumberSelected(String str) {
        // The selected number string goes to the activity's static applySelectNum.
        YHCConfStartAndReserveActivity.applySelectNum(this.activity, str);
    }

    @Override
    public void onDurationConfirm(int i, int j) {
        int defaultZero = YHCConfStartAndReserveActivity.DEFAULT_ZERO;
        // Both confirmed values pass unchanged to updateDurationText, with no checks here.
        this.activity.updateDurationText(i, j);
    }
}
