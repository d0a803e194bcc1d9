/*
 * Holds the ScheduleListFragment it was constructed with while serving as an
 * OnEmptyScheduleMsgListener.
 */
package app.core;

public final class OwnerRef implements ScheduleMsgAdapter.OnEmptyScheduleMsgListener {
    final ScheduleListFragment fragment;

    public OwnerRef(ScheduleListFragment scheduleListFragment) {
        this.fragment = scheduleListFragment;
    }
}
