/*
 * While the month wheel of the date picker turns: the month row now in the middle is drawn large
 * and dark, the others small and grey.
 */
package app.core;

import com.yuntongxun.plugin.im.ui.calendar.view.WheelView;

public final class MonthChangedListener implements OnWheelChangedListener {
    final SelectDateFragment fragment;

    public MonthChangedListener(SelectDateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(WheelView wheel) {
        String text = (String) SelectDateFragment.getArryMonth(fragment).get(wheel.getCurrentItem());
        fragment.setTextviewSize(text, SelectDateFragment.getMonthAdapter(fragment));
    }
}
