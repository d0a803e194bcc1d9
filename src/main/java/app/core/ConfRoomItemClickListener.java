/*
 * Handles taps in the meeting room list. It sends the tapped room bean to the reservation screen
 * and waits for a result, then marks the list activity for refresh.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yuntongxun.plugin.conference.bean.ConEntityfRoomBean;
import com.yuntongxun.plugin.conference.view.activity.YHCEntityRoomListActivity;
import com.yuntongxun.plugin.conference.view.activity.YHCReserEntityConfActivity;

public final class ConfRoomItemClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {

    final YHCEntityRoomListActivity activity;

    public ConfRoomItemClickListener(YHCEntityRoomListActivity yHCEntityRoomListActivity) {
        this.activity = yHCEntityRoomListActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (!(baseQuickAdapter instanceof MeetingRoomAdapter) || i < 0) {
            return;
        }
        if (i < baseQuickAdapter.getData().size()) {
            ConEntityfRoomBean conEntityfRoomBean = (ConEntityfRoomBean) baseQuickAdapter.getData().get(i);
            Intent intent = new Intent(this.activity, (Class<?>) YHCReserEntityConfActivity.class);
            intent.putExtra("YHCReserEntityConfActivity.meeting_room_bean", conEntityfRoomBean);
            // Request code 48 marks this reservation when its result comes back.
            this.activity.startActivityForResult(intent, 48);
            YHCEntityRoomListActivity.markRefresh(this.activity);
        }
    }
}
