/*
 * The year wheel of the date picker stopped: the chosen row (text such as "2024年", "3月" or
 * "5日") becomes the picker's current year, is highlighted, and the active tab's date is updated
 * with its number.
 */
package app.core;

import com.yuntongxun.plugin.im.ui.calendar.view.WheelView;

public final class YearScrollListener implements OnWheelScrollListener {
    final SelectDateFragment fragment;

    public YearScrollListener(SelectDateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onWheelScrolled(WheelView wheel) {
        String text = (String) SelectDateFragment.getArryYear(fragment).get(wheel.getCurrentItem());
        int value = Integer.parseInt(text.replaceAll("[^0-9]", ""));
        SelectDateFragment.setYearStr(fragment, text);
        SelectDateFragment.setCurYear(fragment, value);
        fragment.setTextviewSize(text, SelectDateFragment.getYearAdapter(fragment));
        fragment.updateYear(value);
    }
}
