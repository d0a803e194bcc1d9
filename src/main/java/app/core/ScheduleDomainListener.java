/*
 * On a successful schedule fetch, this stores the returned domain through the schedule manager and
 * refreshes the fragment's list. A null result changes nothing.
 */
package app.core;

import com.yuntongxun.plugin.im.housekeeper.bean.ScheduleMsgDomain;

public final class ScheduleDomainListener implements ResultCallback5 {
    final ScheduleListFragment fragment;

    public ScheduleDomainListener(ScheduleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object result) {
        ScheduleMsgDomain domain = (ScheduleMsgDomain) result;
        if (domain != null) {
            ScheduleMsgManager manager = ScheduleMsgManager.getInstance();
            manager.update(domain);
            // The list refresh runs after the update, so the adapter redraws from the updated
            // data.
            ScheduleListFragment.getScheduleAdapter(this.fragment).notifyDataSetChanged();
        }

    }
}
