/*
 * Handles a tap on one row of the calendar reminder-notice list. If the row is not already
 * selected, it stores it as the adapter's selected position, builds an EventRemindNoteBean from
 * the activity's parallel notice arrays at that position, hands it to EventBus.post and redraws the
 * list.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.view.View;

import com.yuntongxun.plugin.conference.bean.eventdata.EventRemindNoteBean;

import org.greenrobot.eventbus.EventBus;

public final class RemindNoticeClickListener implements View.OnClickListener {
    final CalendarRemindNoticeActivity.NoticeAdapter adapter;
    final int position;

    public RemindNoticeClickListener(CalendarRemindNoticeActivity.NoticeAdapter noticeAdapter, int i) {
        adapter = noticeAdapter; position = i;
    }


    @Override
    public void onClick(View v) {
        // Tapping the row that is already selected does nothing, so the same bean is never sent
        // twice in a row.
        if (CalendarRemindNoticeActivity.NoticeAdapter.getSelectPosition(adapter) != position) {
            CalendarRemindNoticeActivity.NoticeAdapter.setSelectPosition(adapter, position);
            EventBus.getDefault().post(new EventRemindNoteBean(CalendarRemindNoticeActivity.getConfNoticeIntArray(adapter.activity)[position], position, CalendarRemindNoticeActivity.getConfNoticeArray(adapter.activity)[position]));
            adapter.notifyDataSetChanged();
        }
    }
}
