/*
 * Reacts to a wheel's selection change by reading the text of the wheel's current item from the
 * fragment's wheel adapter and passing it back to the fragment to highlight.
 */
package app.core;

import com.yuntongxun.plugin.conference.util.dialog.WheelView;

public final class WheelChangeListener2 implements WheelListener {
    final SelectDateTimeFragment this$0;

    public WheelChangeListener2(SelectDateTimeFragment selectDateTimeFragment) {
        this.this$0 = selectDateTimeFragment;
    }

    @Override // app.core.WheelListener
    public final void onChanged(WheelView wheelView) {
        SelectDateTimeFragment selectDateTimeFragment = this.this$0;
        // The current item index is turned into text through the adapter, so the adapter must
        // cover every index the wheel can report.
        String itemText = SelectDateTimeFragment.getHourAdapter(selectDateTimeFragment).getItemText(wheelView.getCurrentItem());
        this.this$0.highlightSelectedItem(itemText, SelectDateTimeFragment.getHourAdapter(this.this$0));
    }
}
