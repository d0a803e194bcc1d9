/*
 * Handles the time selector's "now" choice on the restart-conference screen. It sets the
 * conference type to 1, shows the localized "now" text, and updates the type button from it.
 */
package app.core;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.conference.view.activity.ReStartConfActivity;
import com.yuntongxun.plugin.conference.view.ui.TimeSelector;

public final class ReStartTimeSelectorListener implements TimeSelector.OnNowSelectedListener {

    final ReStartConfActivity restartActivity;

    public ReStartTimeSelectorListener(ReStartConfActivity restartActivity) {
        this.restartActivity = restartActivity;
    }

    @Override
    public final void onNowSelected() {
        ReStartConfActivity.setConfType(restartActivity, 1);
        ReStartConfActivity.getTimeTv(restartActivity).setText(restartActivity.getString(R.string.str_now));
        // The button update reads back the text set just above, so setText must run first.
        ReStartConfActivity.updateConfTypeButton(restartActivity, ReStartConfActivity.getTimeTv(restartActivity).getText().toString());
    }
}
