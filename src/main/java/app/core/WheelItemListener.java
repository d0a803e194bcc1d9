/*
 * Bridges wheel scrolling to a WheelPicker: on each change it reads the current item's text from
 * the picker's adapter and passes it, with that adapter, to onItemSelected.
 */
package app.core;

import com.yuntongxun.plugin.conference.util.dialog.WheelView;

/**
 * 滚轮触发Item选中事件
 */
public final class WheelItemListener implements WheelListener {
    final WheelPicker wheelPicker;


    public WheelItemListener(WheelPicker wheelPicker) {
        this.wheelPicker = wheelPicker;
    }

    @Override
    public final void onChanged(WheelView wheel) {
        // 记录滚动的值
        String value = WheelPicker.getAdapter(this.wheelPicker).getItemText(wheel.getCurrentItem());
        this.wheelPicker.onItemSelected(value, WheelPicker.getAdapter(this.wheelPicker));
    }
}
