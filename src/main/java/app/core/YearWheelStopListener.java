/*
 * The date wheel of the date-time picker stopped: its middle row is drawn highlighted.
 */
package app.core;

import com.yuntongxun.plugin.im.ui.calendar.view.WheelView;

public final class YearWheelStopListener implements OnWheelScrollListener {
    final SelectDateTimeFragment2 fragment;

    public YearWheelStopListener(SelectDateTimeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onWheelScrolled(WheelView wheel) {
        fragment.highlightSelected(SelectDateTimeFragment2.getYearAdapter(fragment).getItemText(wheel.getCurrentItem()),
                SelectDateTimeFragment2.getYearAdapter(fragment));
    }
}
