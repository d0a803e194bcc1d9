/*
 * The date wheel of the date-time picker moved to another day: the row is highlighted, the
 * active side (start or end) takes that day's date text, and the month-day-week label follows.
 */
package app.core;

import com.yuntongxun.plugin.im.ui.calendar.view.WheelView;

public final class YearWheelStartListener implements OnWheelChangedListener {
    final SelectDateTimeFragment2 fragment;

    public YearWheelStartListener(SelectDateTimeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(WheelView wheel) {
        int index = wheel.getCurrentItem();
        String text = SelectDateTimeFragment2.getYearAdapter(fragment).getItemText(index);
        fragment.highlightSelected(text, SelectDateTimeFragment2.getYearAdapter(fragment));
        String date = (String) SelectDateTimeFragment2.getYearMonthDayList(fragment).get(index);
        if (SelectDateTimeFragment2.isStartDate(fragment)) {
            SelectDateTimeFragment2.setStartYearMonthDayStr(fragment, date);
        } else {
            SelectDateTimeFragment2.setEndYearMonthDayStr(fragment, date);
        }
        fragment.updateMonthDayWeek((String) SelectDateTimeFragment2.getMonthDayWeekList(fragment).get(index));
    }
}
