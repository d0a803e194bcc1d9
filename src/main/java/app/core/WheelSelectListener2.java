/*
 * Formats the wheel's current index through the picker's formatter, pushes that text to the
 * picker, and records the entry at the same index in wheelItems as the selection.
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
        String selected = wheelPicker.formatter.formatItem(wheel.getCurrentItem());
        wheelPicker.updateValue(selected, wheelPicker.formatter);
        // The same index drives both the text and this lookup, so wheelItems must cover every
        // index the wheel can show.
        wheelPicker.selectedItem = wheelPicker.wheelItems.get(wheel.getCurrentItem());
    }
}
