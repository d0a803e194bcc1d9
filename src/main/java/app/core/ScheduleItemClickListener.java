/*
 * Opens the schedule behind a tapped row of the schedule list or the to-do list. The tapped
 * position is shifted past the list's header views. Rows with no adapter or no item are ignored,
 * and items whose type is "3" are skipped.
 */
package app.core;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.yuntongxun.plugin.im.housekeeper.bean.ScheduleMsgDomain;

public final class ScheduleItemClickListener implements AdapterView.OnItemClickListener {
    final ScheduleListFragment fragment;
    /** The to-do list screen, when the listener serves that list instead. */
    final WaitingToDealFragment waitingFragment;

    public ScheduleItemClickListener(ScheduleListFragment scheduleListFragment) {
        this.fragment = scheduleListFragment;
        this.waitingFragment = null;
    }

    public ScheduleItemClickListener(WaitingToDealFragment waitingToDealFragment) {
        this.fragment = null;
        this.waitingFragment = waitingToDealFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        ListView listView = fragment != null ? ScheduleListFragment.getScheduleListView(this.fragment) : WaitingToDealFragment.getListView(this.waitingFragment);
        ScheduleMsgAdapter adapter = fragment != null ? ScheduleListFragment.getScheduleAdapter(this.fragment) : WaitingToDealFragment.getAdapter(this.waitingFragment);
        int headerViewsCount = listView.getHeaderViewsCount();
        if (i >= headerViewsCount) {
            // For example, with one header view, position 3 maps to adapter item 2, and position
            // 0, the header itself, is dropped by the check above.
            int i2 = i - headerViewsCount;
            if (!(adapter == null || adapter.getItem(i2) == null)) {
                ScheduleMsgDomain item = adapter.getItem(i2);
                if (item != null && !"3".equals(item.getType())) {
                    ScheduleNavigator.openSchedule(item.getScheduleId());
                }
            }
        }
    }
}
