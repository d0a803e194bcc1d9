/*
 * Handles a tap on a notice row of the conference reminder screen. It always clears the activity's
 * "no notice" row (clearNoNoticeSelection). When the row is not already selected, it replaces the
 * shared notice list with this row's text, records the selection, hands an EventRemindNoteBean
 * built from the activity's parallel arrays at that position to EventBus.post and redraws.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.view.View;

import com.yuntongxun.plugin.conference.bean.eventdata.EventRemindNoteBean;

import org.greenrobot.eventbus.EventBus;

public final class ConfNoticeItemClickListener implements View.OnClickListener {
    final ConferenceRemindNoticeActivity.NoticeAdapter adapter;
    final int position;
    final String notice;

    public ConfNoticeItemClickListener(ConferenceRemindNoticeActivity.NoticeAdapter noticeAdapter, int i, String s) {
        adapter = noticeAdapter; position = i; notice = s;

    }


    @Override
    public void onClick(View v) {
        // Picking a time always clears the "no notice" row.
        adapter.activity.clearNoNoticeSelection();
        if (ConferenceRemindNoticeActivity.NoticeAdapter.selectPositionOf(adapter) != position) {
            // Clearing first keeps the static notice list at exactly one entry, the latest pick.
            ConferenceRemindNoticeActivity.getNoticeList().clear();
            ConferenceRemindNoticeActivity.getNoticeList().add(notice);
            ConferenceRemindNoticeActivity.NoticeAdapter.updateSelectPosition(adapter, position);
            EventBus.getDefault().post(new EventRemindNoteBean(ConferenceRemindNoticeActivity.getNoticeIntArray(adapter.activity)[position], position, ConferenceRemindNoticeActivity.getNoticeArray(adapter.activity)[position]));
            adapter.notifyDataSetChanged();
        }
    }
}
