/*
 * Applies a duration picked in the dialog to the conference restart screen: it stores the hour and
 * minute on the activity and writes a label built from them.
 */
package app.core;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.conference.view.activity.ReStartConfActivity;
import com.yuntongxun.plugin.conference.view.ui.DurationSelectorDialog;

public final class ReStartConfListener implements DurationSelectorDialog.OnDurationConfirmListener {
    final ReStartConfActivity activity;

    public ReStartConfListener(ReStartConfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDurationConfirm(int hour, int min) {
        ReStartConfActivity.setSelectedHour(activity, hour);
        // At five hours, any minute value is dropped.
        if (hour == 5) {
            min = 0;
        }

        ReStartConfActivity.setSelectedMinute(activity, min);
        StringBuilder str = new StringBuilder();
        // Each part appears only when it is non-zero. Example: 1 hour 30 minutes gives "1" plus
        // the hour string, then "30" plus the minute string; 2 hours 0 minutes gives only the hour
        // part.
        if (ReStartConfActivity.getSelectedHour(activity) > 0) {
            str.append(ReStartConfActivity.getSelectedHour(activity));
            str.append(activity.getString(R.string.yhc_str_hour));
        }

        if (ReStartConfActivity.getSelectedMinute(activity) > 0) {
            str.append(ReStartConfActivity.getSelectedMinute(activity));
            str.append(activity.getString(R.string.yhc_str_minute));
        }

        // No duration chosen: show the default of 15 minutes
        if (hour == 0 && min == 0) {
            str.append(15).append(activity.getString(R.string.yhc_str_minute));
        }

        ReStartConfActivity.getDurationTv(activity).setText(str.toString());
    }
}
