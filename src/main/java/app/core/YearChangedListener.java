/*
 * While the year wheel of the date picker turns: the year row now in the middle is drawn large
 * and dark, the others small and grey.
 */
package app.core;

import com.yuntongxun.plugin.im.ui.calendar.view.WheelView;

public final class YearChangedListener implements OnWheelChangedListener {
    final SelectDateFragment fragment;

    public YearChangedListener(SelectDateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(WheelView wheel) {
        String text = (String) SelectDateFragment.getArryYear(fragment).get(wheel.getCurrentItem());
        fragment.setTextviewSize(text, SelectDateFragment.getYearAdapter(fragment));
    }
}
