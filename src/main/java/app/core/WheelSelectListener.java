/*
 * Wheel callback for the hour wheel: it highlights the item at the wheel's current position,
 * stores that hour as the fragment's hour string, then reports it to the fragment wrapped in an
 * HourHolder.
 */
package app.core;

import com.yuntongxun.plugin.conference.util.dialog.WheelView;

public final class WheelSelectListener implements WheelConfigurator {
    final SelectDateTimeFragment fragment;

    public WheelSelectListener(SelectDateTimeFragment selectDateTimeFragment) {
        this.fragment = selectDateTimeFragment;
    }

    @Override
    public final void configureWheel(WheelView wheelView) {
        this.fragment.highlightSelectedItem(SelectDateTimeFragment.getHourAdapter(this.fragment).getItemText((wheelView).getCurrentItem()), SelectDateTimeFragment.getHourAdapter(this.fragment));
        // The stored hour comes from the fragment's hour list, not from the adapter's displayed
        // text.
        SelectDateTimeFragment.setHourStr(this.fragment, "" + SelectDateTimeFragment.getHourList(this.fragment).get((wheelView).getCurrentItem()));
        this.fragment.onHourSelected(new HourHolder(SelectDateTimeFragment.getHourStr(this.fragment)));
    }
}
