/*
 * When the hour wheel scrolls, highlights the hour text now at the wheel's current item, stores
 * that hour string in the fragment, and applies it as the selected hour through a CalendarEvent.
 */
package app.core;

import com.yuntongxun.plugin.im.ui.calendar.view.WheelView;

public final class CalendarWheelListener implements OnWheelChangedListener {

    final SelectDateTimeFragment2 fragment;

    public CalendarWheelListener(SelectDateTimeFragment2 selectDateTimeFragment2) {
        this.fragment = selectDateTimeFragment2;
    }

    @Override
    public final void onChanged(WheelView wheelView) {
        String itemText = SelectDateTimeFragment2.getHourAdapter(this.fragment).getItemText(wheelView.getCurrentItem());
        SelectDateTimeFragment2 datetimeFragment = this.fragment;
        datetimeFragment.highlightSelected(itemText, SelectDateTimeFragment2.getHourAdapter(datetimeFragment));
        // The hour string is taken from the fragment's hour list at the same index as the wheel
        // item, and it must be stored before the last step reads it back.
        SelectDateTimeFragment2.setHourStr(this.fragment, "" + ((String) SelectDateTimeFragment2.getHourList(this.fragment).get(wheelView.getCurrentItem())));
        datetimeFragment = this.fragment;
        datetimeFragment.applyHourSelection(new CalendarEvent(SelectDateTimeFragment2.getHourStr(datetimeFragment)));
    }
}
