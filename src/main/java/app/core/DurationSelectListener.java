/*
 * Duration confirmed in DurationSelectorDialog on ConfEnterpriseActivity. The hour and minute are
 * stored on the activity (marking that the user changed the length), and the chosen slot's checked
 * interval becomes that length (15 minutes when both are 0), but no more than the slot's free
 * minutes given at construction.
 */
package app.core;

import com.yuntongxun.plugin.conference.view.activity.ConfEnterpriseActivity;
import com.yuntongxun.plugin.conference.view.ui.DurationSelectorDialog;

public final class DurationSelectListener implements DurationSelectorDialog.OnDurationConfirmListener {
    final ConfEnterpriseActivity activity;
    /**
     * Free minutes of the slot the dialog was opened for.
     */
    final int slotMinutes;

    public DurationSelectListener(ConfEnterpriseActivity activity, int slotMinutes) {
        this.activity = activity;
        this.slotMinutes = slotMinutes;
    }

    @Override
    public void onDurationConfirm(int hour, int minute) {
        ConfEnterpriseActivity.setSelectedHour(activity, hour);
        ConfEnterpriseActivity.setSelectedMinute(activity, minute);
        ConfEnterpriseActivity.markChanger(activity);
        int duration = hour * 60 + minute;
        if (duration == 0) {
            duration = 15;
        }
        // Example: 2 hours picked on a slot with 90 free minutes checks 90 minutes.
        if (slotMinutes > 0 && duration > slotMinutes) {
            duration = slotMinutes;
        }
        ConferenceItem item = ConfEnterpriseActivity.getChooseItem(activity);
        if (item != null) {
            item.setCheckInterval(duration);
        }
        ConfEnterpriseActivity.getDurationTv(activity).setText(activity.formatDuration(duration));
        ConferenceContentPanel panel = ConfEnterpriseActivity.getAdapter(activity);
        if (panel != null && panel.contentAdapter != null) {
            panel.contentAdapter.notifyCheckedItem();
        }
    }
}
