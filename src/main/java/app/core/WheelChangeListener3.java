/*
 * Reacts to the minute wheel being scrolled. It highlights the minute now under the wheel, stores
 * it on the fragment, and passes it to the fragment as a MinuteSelectEvent.
 */
package app.core;

import com.yuntongxun.plugin.im.ui.calendar.view.WheelView;

public final class WheelChangeListener3 implements OnWheelChangedListener {

    final SelectDateTimeFragment2 fragment;

    public WheelChangeListener3(SelectDateTimeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(WheelView wv) {
        // The label comes from the minute adapter at the wheel's current index, so the adapter and
        // the minute array must list minutes in the same order.
        String minu2 = SelectDateTimeFragment2.getMinuteAdapter(fragment).getItemText(wv.getCurrentItem());
        final SelectDateTimeFragment2 fragment1 = this.fragment;
        fragment1.highlightSelected(minu2, SelectDateTimeFragment2.getMinuteAdapter(fragment1));
        // The stored string is read back just below to build the event, so this write has to come
        // first.
        SelectDateTimeFragment2.setMinuteStr(fragment,  "" + SelectDateTimeFragment2.getMinuteList(fragment).get(wv.getCurrentItem()));

        SelectDateTimeFragment2 fragment2 = this.fragment;
        MinuteSelectEvent dateSelectEvent = new MinuteSelectEvent(SelectDateTimeFragment2.getMinuteStr(fragment2));
        fragment2.applyMinuteSelection(dateSelectEvent);
    }
}
