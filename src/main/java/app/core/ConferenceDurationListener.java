/*
 * Handles the duration confirmed in DurationSelectorDialog for YHCStartConfActivity. It stores the
 * hour and minute on the activity through its static accessors. It then writes a localized label,
 * hours followed by minutes, into the activity's duration view. Its only state is the activity it
 * was created with.
 */
package app.core;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.conference.view.activity.YHCStartConfActivity;
import com.yuntongxun.plugin.conference.view.ui.DurationSelectorDialog;

public final class ConferenceDurationListener implements DurationSelectorDialog.OnDurationConfirmListener {
    final YHCStartConfActivity this$0;

    public ConferenceDurationListener(YHCStartConfActivity yHCStartConfActivity) {
        this.this$0 = yHCStartConfActivity;
    }

    @Override // com.yuntongxun.plugin.conference.view.ui.DurationSelectorDialog.OnDurationConfirmListener
    public final void onDurationConfirm(int hour, int minute) {
        YHCStartConfActivity.setSelectedHour(this.this$0, hour);
        int i = 0;
        YHCStartConfActivity yHCStartConfActivity = this.this$0;
        // With hour 5 the minutes are forced to 0, so choosing 5 hours 30 minutes stores 5 hours 0
        // minutes and shows only the hour part.
        if (hour != 5) {
            i = minute;
        }
        YHCStartConfActivity.setSelectedMinute(yHCStartConfActivity, i);
        StringBuilder sb = new StringBuilder();
        if (YHCStartConfActivity.getSelectedHour(this.this$0) > 0) {
            sb.append(YHCStartConfActivity.getSelectedHour(this.this$0));
            sb.append(this.this$0.getString(R.string.yhc_str_hour));
        }
        if (YHCStartConfActivity.getSelectedMinute(this.this$0) > 0) {
            sb.append(YHCStartConfActivity.getSelectedMinute(this.this$0));
            sb.append(this.this$0.getString(R.string.yhc_str_minute));
        }
        // This checks the dialog's arguments, not the stored values. Confirming 0 hours 0 minutes
        // stores zeros but labels the view as 15 minutes.
        if (hour == 0 && minute == 0) {
            sb.append(15);
            sb.append(this.this$0.getString(R.string.yhc_str_minute));
        }
        YHCStartConfActivity.getDurationTv(this.this$0).setText(sb.toString());
    }
}
