/*
 * Opens the schedule behind a tapped list row. The tapped position is shifted past the list's
 * header views. Rows with no adapter or no item are ignored, and items whose type is "3" are
 * skipped.
 */
package app.core;

import android.view.View;
import android.widget.AdapterView;

import com.yuntongxun.plugin.im.housekeeper.bean.ScheduleMsgDomain;

public final class ScheduleItemClickListener implements AdapterView.OnItemClickListener {
    final ScheduleListFragment fragment;

    public ScheduleItemClickListener(ScheduleListFragment scheduleListFragment) {
        this.fragment = scheduleListFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        int headerViewsCount = ScheduleListFragment.getScheduleListView(this.fragment).getHeaderViewsCount();
        if (i >= headerViewsCount) {
            // For example, with one header view, position 3 maps to adapter item 2, and position
            // 0, the header itself, is dropped by the check above.
            int i2 = i - headerViewsCount;
            if (!(ScheduleListFragment.getScheduleAdapter(this.fragment) == null || ScheduleListFragment.getScheduleAdapter(this.fragment).getItem(i2) == null)) {
                ScheduleMsgDomain item = ScheduleListFragment.getScheduleAdapter(this.fragment).getItem(i2);
                if (item != null && !"3".equals(item.getType())) {
                    ScheduleNavigator.openSchedule(item.getScheduleId());
                }
            }
        }
    }
}
