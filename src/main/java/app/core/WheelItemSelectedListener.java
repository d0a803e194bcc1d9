/*
 * On any wheel selection, reads the hour adapter's text at the wheel's current item and asks the
 * fragment to highlight it.
 */
package app.core;

import com.yuntongxun.plugin.im.ui.calendar.view.WheelView;

public final class WheelItemSelectedListener implements OnWheelScrollListener {
    final SelectDateTimeFragment2 this$0;

    public WheelItemSelectedListener(SelectDateTimeFragment2 selectDateTimeFragment2) {
        this.this$0 = selectDateTimeFragment2;
    }

    @Override
    public final void onWheelScrolled(WheelView wheelView) {
        this$0.highlightSelected(SelectDateTimeFragment2.getHourAdapter(this$0).getItemText(wheelView.getCurrentItem()), SelectDateTimeFragment2.getHourAdapter(this$0));
    }
}
