/*
 * Responds to the day wheel. It highlights the chosen day, stores the day's text and numeric value
 * in the fragment, and then applies that day.
 */
package app.core;

import com.yuntongxun.plugin.conference.util.dialog.WheelView;

public final class WheelPickerListener2 implements WheelConfigurator {
    final DateRangeFragment fragment;

    public WheelPickerListener2(DateRangeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void configureWheel(WheelView wheelView) {
        String selectedDay = DateRangeFragment.getDayAdapter(fragment).getItem(wheelView.getCurrentItem());
        DateRangeFragment dateRangeFragment = fragment;
        dateRangeFragment.highlightSelectedItem(selectedDay, DateRangeFragment.getDayAdapter(dateRangeFragment));
        // The saved text comes from the day list at the same wheel index the adapter item came
        // from.
        DateRangeFragment.setDayStr(fragment, "" + DateRangeFragment.getDayList(fragment).get(wheelView.getCurrentItem()));
        DateRangeFragment dateRangeFragment2 = fragment;
        // The "日" suffix is stripped before parsing, so "15日" becomes 15; any other non-numeric
        // text throws NumberFormatException.
        DateRangeFragment.setCurDay(dateRangeFragment2, Integer.parseInt(DateRangeFragment.getDayStr(dateRangeFragment2).replace("日", "")));
        DateRangeFragment dateRangeFragment3 = fragment;
        dateRangeFragment3.applyDay(DateRangeFragment.getCurDay(dateRangeFragment3));
    }
}
