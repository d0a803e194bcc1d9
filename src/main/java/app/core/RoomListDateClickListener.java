/*
 * Handles the next-month control on the room-list screen. It bumps the activity's month offset and
 * derives a new LocalDateTime from it. From that date it rebuilds the week-day adapter, then
 * refreshes the label, selection and time range.
 */
package app.core;

import android.view.View;
import com.chad.library.adapter.base.BaseQuickAdapter;

import com.yuntongxun.plugin.conference.view.activity.YHCEntityRoomListActivity;

import org.joda.time.LocalDateTime;

public final class RoomListDateClickListener implements View.OnClickListener {
   final YHCEntityRoomListActivity roomListActivity;
   final WeekDayAdapter adapter;

   public RoomListDateClickListener(YHCEntityRoomListActivity activity, WeekDayAdapter adapter) {
      this.roomListActivity = activity;
      this.adapter = adapter;
   }

   @Override
   public void onClick(View view) {
      YHCEntityRoomListActivity activity = roomListActivity;
      // The offset is read and written through the activity's static accessors; the cap check at
      // the end relies on this increment having happened first.
      YHCEntityRoomListActivity.setPlusMonths(activity, YHCEntityRoomListActivity.getPlusMonths(roomListActivity) + 1);
      // Moving forward always makes going back possible, so the previous-month control is shown
      // unconditionally.
      YHCEntityRoomListActivity.getLastMonth(roomListActivity).setVisibility(View.VISIBLE);
      LocalDateTime date = YHCEntityRoomListActivity.getLocalDate(roomListActivity);
      LocalDateTime movedDate = date.plusMonths(1);
      // The new date is stored before the list, label and time range are rebuilt, because each of
      // them reads it back from the activity.
      YHCEntityRoomListActivity.setLocalDate(roomListActivity, movedDate.withDayOfMonth(1));
      BaseQuickAdapter quickAdapter = (BaseQuickAdapter)adapter;
      YHCEntityRoomListActivity current = roomListActivity;
      quickAdapter.setNewData(WeekDayListBuilder.buildWeekDays(current, YHCEntityRoomListActivity.getLocalDate(current)));
      YHCEntityRoomListActivity.getWeekView(roomListActivity).scrollToPosition(0);
      // The label is the stored date's year and month joined by a hyphen.
      YHCEntityRoomListActivity.getThisMonth(roomListActivity).setText((CharSequence)(YHCEntityRoomListActivity.getLocalDate(roomListActivity).getYear() + "-" + YHCEntityRoomListActivity.getLocalDate(roomListActivity).getMonthOfYear()));
      // Only the first day is marked checked, and only when the rebuilt list is non-empty; an
      // empty list leaves nothing selected.
      if (adapter.getData().size() > 0) {
         ((CalendarDay)adapter.getData().get(0)).setCheck(true);
      }

      current = roomListActivity;
      YHCEntityRoomListActivity.queryByDate(current, YHCEntityRoomListActivity.getLocalDate(current));
      // Once the offset reaches 2 the next-month control is hidden, e.g. an offset of 1 becomes 2
      // on this click and the control disappears; nothing here shows it again.
      if (YHCEntityRoomListActivity.getPlusMonths(roomListActivity) >= 2) {
         YHCEntityRoomListActivity.getNextMonth(roomListActivity).setVisibility(View.GONE);
      }

   }
}
