/*
 * Reads the wheel's current entry through the picker's adapter, pushes that text to the
 * picker, and records the slot value at the same index as the selected text.
 */
package app.core;

import com.yuntongxun.plugin.conference.util.dialog.WheelView;

/**
 * Updates the picker's value when the wheel selection changes.
 */
public final class WheelSelectListener2 implements WheelConfigurator {

    final WheelPicker wheelPicker;

    public WheelSelectListener2(WheelPicker picker) {
        this.wheelPicker = picker;
    }

    @Override
    public final void configureWheel(WheelView wheel) {
        String selected = WheelPicker.getAdapter(wheelPicker).getItemText(wheel.getCurrentItem());
        wheelPicker.onItemSelected(selected, WheelPicker.getAdapter(wheelPicker));
        // The same index drives both the text and this lookup, so the data list must cover every
        // index the wheel can show.
        WheelPicker.setSelectedText(wheelPicker, WheelPicker.getDataList(wheelPicker).get(wheel.getCurrentItem()));
    }
}
