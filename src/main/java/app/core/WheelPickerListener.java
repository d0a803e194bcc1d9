/*
 * When its wheel is configured, this pushes the wheel's current item into the picker's value and
 * shows the matching entry from the picker's values list as the selected text.
 */
package app.core;

import com.yuntongxun.plugin.conference.util.dialog.WheelView;

public final class WheelPickerListener implements WheelConfigurator {

    final WheelPicker picker;

    public WheelPickerListener(WheelPicker picker) {
        this.picker = picker;
    }

    @Override
    public final void configureWheel(WheelView wheel) {
        WheelPicker picker = this.picker;
        // updateValue gets the adapter item at the wheel's current index together with the adapter
        // itself.
        picker.onItemSelected(WheelPicker.getAdapter(picker).getItem(wheel.getCurrentItem()), WheelPicker.getAdapter(picker));
        int currentIndex = wheel.getCurrentItem();
        // Appending "" turns the value at the current index into a string; a null entry becomes
        // the text null.
        String strYear = WheelPicker.getDataList(picker).get(currentIndex) + "";
        WheelPicker.setSelectedText(picker, strYear);
    }
}
