/*
 * When a wheel settles, takes the year adapter's text at the wheel's current index and asks the
 * fragment to highlight it. The index is always looked up in the year adapter, whichever wheel
 * fired.
 */
package app.core;

import com.yuntongxun.plugin.conference.util.dialog.WheelView;

public final class WheelChangeListener implements WheelListener {
    final SelectDateTimeFragment fragment;

    public WheelChangeListener(SelectDateTimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(WheelView wheelView) {
        String yearStr = SelectDateTimeFragment.getYearAdapter(fragment).getItemText(wheelView.getCurrentItem());
        fragment.highlightSelectedItem(yearStr,
                SelectDateTimeFragment.getYearAdapter(fragment));
    }
}
