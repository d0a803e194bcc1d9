/*
 * Handles a click on one row of the reminder list. Picking a row that is not already selected
 * records it as the adapter's selection, sends an EventRemindNoteBean built from the activity's
 * parallel int and string arrays at that row, and refreshes the list. Clicking the selected row
 * again does nothing.
 */
package com.yuntongxun.plugin.im.ui.calendar.ui;

import android.view.View;

import com.yuntongxun.plugin.im.ui.calendar.event.EventRemindNoteBean;

import org.greenrobot.eventbus.EventBus;

import app.core.EventDispatcher;

public final class RemindNoticeClickListener implements View.OnClickListener {
    final CalendarRemindNoticeActivity.RemindNoticeAdapter adapter;
    final int position;

    public RemindNoticeClickListener(CalendarRemindNoticeActivity.RemindNoticeAdapter remindnoticeadapter, int i) {
        adapter = remindnoticeadapter;
        position = i;
    }

    @Override
    public void onClick(View view) {
        if (CalendarRemindNoticeActivity.RemindNoticeAdapter.getSelectPositionOf(adapter) != position) {
            CalendarRemindNoticeActivity.RemindNoticeAdapter.setSelectPositionOf(adapter, position);
            EventBus eventbus = EventDispatcher.getInstance();
            int cint[] = CalendarRemindNoticeActivity.getConfNoticeIntArray(adapter.activity);
            String cstring[] = CalendarRemindNoticeActivity.getConfNoticeArray(adapter.activity);
            // Both arrays are indexed by row position, so each must hold at least as many entries
            // as the adapter has rows.
            eventbus.post(new EventRemindNoteBean(cint[position], position, cstring[position]));
            adapter.notifyDataSetChanged();
        }
    }
}
