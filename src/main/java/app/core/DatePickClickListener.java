/*
 * Date label of the meeting-room booking list: opens the day picker, shows the picked day with its
 * weekday in the label, sets the list's window to 00:00:00-23:59:59 of that day and reloads the
 * bookings.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.common.common.utils.DateUtils2;

public final class DatePickClickListener implements View.OnClickListener {
    final ConfRoomBookListFragment fragment;

    public DatePickClickListener(ConfRoomBookListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ConfPickerDialogs.showDatePicker(view.getContext(), date -> {
            String day = DateUtils2.formatDate("yyyy-MM-dd", date);
            ConfRoomBookListFragment.getTvDate(fragment).setText(StringUtils.concat(day, DateUtils2.formatWeek(date)));
            ConfRoomBookListFragment.setStartTime(fragment, MiscUtils.join(day, " 00:00:00"));
            ConfRoomBookListFragment.setEndTime(fragment, MiscUtils.join(day, " 23:59:59"));
            fragment.loadData();
        });
    }
}
