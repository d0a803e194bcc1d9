/*
 * The minute wheel of the date-time picker stopped: its middle row is drawn highlighted.
 */
package app.core;

import com.yuntongxun.plugin.im.ui.calendar.view.WheelView;

public final class MinuteWheelStopListener implements OnWheelScrollListener {
    final SelectDateTimeFragment2 fragment;

    public MinuteWheelStopListener(SelectDateTimeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onWheelScrolled(WheelView wheel) {
        fragment.highlightSelected(SelectDateTimeFragment2.getMinuteAdapter(fragment).getItemText(wheel.getCurrentItem()),
                SelectDateTimeFragment2.getMinuteAdapter(fragment));
    }
}
