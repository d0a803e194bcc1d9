/*
 * While the day wheel of the date picker turns: the day row now in the middle is drawn large
 * and dark, the others small and grey.
 */
package app.core;

import com.yuntongxun.plugin.im.ui.calendar.view.WheelView;

public final class DayChangedListener implements OnWheelChangedListener {
    final SelectDateFragment fragment;

    public DayChangedListener(SelectDateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(WheelView wheel) {
        String text = (String) SelectDateFragment.getArryDay(fragment).get(wheel.getCurrentItem());
        fragment.setTextviewSize(text, SelectDateFragment.getDayAdapter(fragment));
    }
}
