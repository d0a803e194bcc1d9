/*
 * Click handler that recomputes the entity-room list's date, decrements its plusMonths counter,
 * and rebuilds the week-day strip, header text and time range; the date is stored first because
 * every later step reads it back from the activity.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.conference.view.activity.YHCEntityRoomListActivity;

import org.joda.time.LocalDateTime;

public final class DayNavigationClickListener implements View.OnClickListener {
    final WeekDayAdapter adapter;
    final YHCEntityRoomListActivity listActivity;

    public DayNavigationClickListener(YHCEntityRoomListActivity yHCEntityRoomListActivity, WeekDayAdapter weekDayAdapter) {
        this.listActivity = yHCEntityRoomListActivity;
        this.adapter = weekDayAdapter;
    }

    @Override
    public void onClick(View view) {
        // With a counter of 1 the date resets to now instead of being derived from the stored one;
        // e.g. 2 derives a date and leaves 1, while 1 resets and leaves 0.
        if (YHCEntityRoomListActivity.getPlusMonths(this.listActivity) == 1) {
            YHCEntityRoomListActivity.setLocalDate(this.listActivity, new LocalDateTime());
        } else {
            LocalDateTime time = YHCEntityRoomListActivity.getLocalDate(this.listActivity);
            LocalDateTime shifted = time.minusMonths(1);
            YHCEntityRoomListActivity.setLocalDate(this.listActivity, shifted.withDayOfMonth(1));
        }
        YHCEntityRoomListActivity.getWeekView(this.listActivity).scrollToPosition(0);
        this.adapter.setNewData(WeekDayListBuilder.buildWeekDays(this.listActivity, YHCEntityRoomListActivity.getLocalDate(this.listActivity)));
        YHCEntityRoomListActivity.getThisMonth(this.listActivity).setText(new StringBuilder(String.valueOf(YHCEntityRoomListActivity.getLocalDate(this.listActivity).getYear())).append("-").append(YHCEntityRoomListActivity.getLocalDate(this.listActivity).getMonthOfYear()).toString());
        // The counter drops only after the header is built; once it reaches 0 the last-month
        // control is hidden, and the next-month control is shown on every click.
        YHCEntityRoomListActivity.setPlusMonths(this.listActivity, YHCEntityRoomListActivity.getPlusMonths(this.listActivity) - 1);
        if (YHCEntityRoomListActivity.getPlusMonths(this.listActivity) == 0) {
            YHCEntityRoomListActivity.getLastMonth(this.listActivity).setVisibility(View.GONE);
        }
        if (this.adapter.getData().size() > 0) {
            ((CalendarDay) this.adapter.getData().get(0)).setCheck(true);
        }
        YHCEntityRoomListActivity.queryByDate(this.listActivity, YHCEntityRoomListActivity.getLocalDate(this.listActivity));
        YHCEntityRoomListActivity.getNextMonth(this.listActivity).setVisibility(View.VISIBLE);
    }
}
