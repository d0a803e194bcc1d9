/*
 * Reacts to a wheel coming to rest: the text of the wheel's current item is read from the picker's
 * adapter and handed back to the picker together with that same adapter.
 */
package app.core;

import com.yuntongxun.plugin.conference.util.dialog.WheelView;

public final class WheelScrollListener2 implements WheelListener {
    final WheelPicker wheelPicker;

    public WheelScrollListener2(final WheelPicker this$0) {
        this.wheelPicker = this$0;
    }

    @Override
    public final void onChanged(final WheelView wheelView) {
        final String text = WheelPicker.getWheelAdapter(this.wheelPicker).getItemText(wheelView.getCurrentItem());
        this.wheelPicker.onItemSelected(text, WheelPicker.getWheelAdapter(this.wheelPicker));
    }
}
