/*
 * Handles taps on a week-day strip. It marks the tapped day checked and all others unchecked, and
 * swaps their backgrounds. It shows two parts of the tapped day's date, joined by a dash, in the
 * activity's month label, and asks the activity to update the time range for that date.
 */
package app.core;

import android.view.View;
import com.chad.library.adapter.base.BaseQuickAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.conference.view.activity.YHCEntityRoomListActivity;

/**
 * 周列表点击事件
 */
public final class RoomDayItemClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {

    final YHCEntityRoomListActivity activity;
    final RecyclerView meetingRoom;

    public RoomDayItemClickListener(YHCEntityRoomListActivity activity, RecyclerView meetingRoom) {
        this.activity = activity;
        this.meetingRoom = meetingRoom;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Ignores taps unless the room list's scroll state is idle (0).
        if (meetingRoom.getScrollState() != 0) {
            return;
        }
        if (adapter instanceof WeekDayAdapter) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                // Rows not currently laid out have no view here. Every day's checked flag is
                // updated, but backgrounds change only for rows that have a view.
                View contentView = (TextView) adapter.getViewByPosition(i, com.yuntongxun.plugin.R.id.day);
                if (i < adapter.getData().size()) {
                    CalendarDay day = ((CalendarDay) adapter.getData().get(i));
                    if (i != position) {
                        day.setCheck(false);
                        if (contentView != null) {
                            contentView.setBackgroundResource(com.yuntongxun.plugin.common.R.color.action_bar_color);
                        }
                    } else {
                        day.setCheck(true);
                        YHCEntityRoomListActivity.getThisMonth(activity).setText(day.getLocalDate().getYear() + "-" + day.getLocalDate().getMonthOfYear());
                        if (contentView != null) {
                            contentView.setBackgroundResource(com.yuntongxun.plugin.R.drawable.yhc_circle);
                            // The time range is updated only when the tapped row has a view.
                            YHCEntityRoomListActivity.queryByDate(activity, day.getLocalDate());
                        }

                    }
                }
            }
        }
    }
}
