/*
 * Syncs the date fragment with a year wheel's current position. It highlights the item text at
 * that position, stores the matching year-month-day string as the start or end date depending on
 * which one the fragment is editing, and updates the month-day-week text. All three lookups use
 * the same wheel index, so the year adapter, the year-month-day list and the month-day-week list
 * must stay aligned and cover every wheel item.
 */
package app.core;

import com.yuntongxun.plugin.conference.util.dialog.WheelView;

public final class WheelScrollListener implements WheelConfigurator {
    final SelectDateTimeFragment fragment;

    public WheelScrollListener(SelectDateTimeFragment selectDateTimeFragment) {
        fragment = selectDateTimeFragment;
    }

    @Override
    public void configureWheel(WheelView wheelView) {
        String itemText = SelectDateTimeFragment.getYearAdapter(fragment).getItemText(wheelView.getCurrentItem());
        fragment.highlightSelectedItem(itemText, SelectDateTimeFragment.getYearAdapter(fragment));
        // isStartDate decides which of the two stored dates this change overwrites, and the other
        // one is left untouched.
        if (SelectDateTimeFragment.isStartDate(fragment)) {
            SelectDateTimeFragment.setStartYearMonthDayStr(fragment, SelectDateTimeFragment.getYearMonthDayList(fragment).get(wheelView.getCurrentItem()));
        } else {
            SelectDateTimeFragment.setEndYearMonthDayStr(fragment, SelectDateTimeFragment.getYearMonthDayList(fragment).get(wheelView.getCurrentItem()));
        }

        String strTime = SelectDateTimeFragment.getMonthDayWeekList(fragment).get(wheelView.getCurrentItem());
        fragment.updateMonthDayWeekText(strTime);
    }
}
