/*
 * When a wheel stops scrolling, looks up the text of the wheel's current item in the picker's
 * adapter and passes that text and the adapter to the picker's onItemSelected.
 */
package app.core;

import com.yuntongxun.plugin.conference.util.dialog.WheelView;

public final class WheelScrollListener3 implements WheelListener {
    private final WheelPicker picker;

    public WheelScrollListener3(WheelPicker picker) {
        this.picker = picker;
    }

    @Override public final void onChanged(WheelView wheelView) {
        String text = WheelPicker.getAdapter(picker).getItemText(wheelView.getCurrentItem());
        picker.onItemSelected(text, WheelPicker.getAdapter(picker));
    }
}
