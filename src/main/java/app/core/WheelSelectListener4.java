/*
 * When the wheel is configured, reads the item at the wheel's current position and passes it to
 * the picker together with its adapter. It then stores the data list entry at that same position
 * as the selected text.
 */
package app.core;

import com.yuntongxun.plugin.conference.util.dialog.WheelView;

public final class WheelSelectListener4 implements WheelConfigurator {
    final WheelPicker picker;

    public WheelSelectListener4(WheelPicker picker) {
        this.picker = picker;
    }

    @Override
    public void configureWheel(WheelView wheelView) {
        String value = WheelPicker.getAdapter(this.picker).getItem(wheelView.getCurrentItem());
        this.picker.onItemSelected(value, WheelPicker.getAdapter(this.picker));
        // The adapter items and the data list are both indexed by getCurrentItem, so the two must
        // keep the same order.
        WheelPicker.setSelectedText(this.picker, "" + WheelPicker.getDataList(this.picker).get(wheelView.getCurrentItem()));
    }
}
