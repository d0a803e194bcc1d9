/*
 * Start time picked for the chosen slot on ConfEnterpriseActivity: the activity stores it as the
 * appointment, shows it and trims the checked interval to the minutes left in the slot, and the
 * panel redraws the checked slot.
 */
package app.core;

import com.yuntongxun.plugin.conference.view.activity.ConfEnterpriseActivity;
import com.yuntongxun.plugin.conference.view.ui.TimeSelector;

public final class ConfTimeSelectListener implements TimeSelector.OnTimeSelectedListener {
    final ConfEnterpriseActivity activity;

    public ConfTimeSelectListener(ConfEnterpriseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelected(String time) {
        // The picker is bounded by the slot's start choice and end, so the time needs no clamping.
        activity.setAppointmentDate(DateUtil.parse(time, "yyyy-MM-dd HH:mm"));
        ConferenceContentPanel panel = ConfEnterpriseActivity.getAdapter(activity);
        if (panel != null && panel.contentAdapter != null) {
            panel.contentAdapter.notifyCheckedItem();
        }
    }
}
