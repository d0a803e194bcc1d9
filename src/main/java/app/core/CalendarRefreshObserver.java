/*
 * Refresh event of the calendar view model on the to-do schedule list: the list is refilled in
 * place from the stored schedule messages (the adapter holds the same list) and redrawn.
 */
package app.core;

import com.yuntongxun.plugin.im.housekeeper.bean.ScheduleMsgDomain;

import java.util.List;

public final class CalendarRefreshObserver implements ResultCallback5<Boolean> {
    final WaitingToDealFragment fragment;

    public CalendarRefreshObserver(WaitingToDealFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Boolean changed) {
        List<ScheduleMsgDomain> list = WaitingToDealFragment.getMsgList(fragment);
        if (changed == null || !changed || list == null) {
            return;
        }
        list.clear();
        List<ScheduleMsgDomain> stored = ScheduleMsgManager.getInstance().queryCreatorMessages();
        if (stored != null) {
            list.addAll(stored);
        }
        ScheduleMsgAdapter adapter = WaitingToDealFragment.getAdapter(fragment);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
