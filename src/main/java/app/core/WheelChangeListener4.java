/*
 * Keeps a WheelPicker's selection in step with its wheel: on each change it reads the current
 * item's text from the picker's adapter and passes it with that adapter to onItemSelected.
 */
package app.core;

import com.yuntongxun.plugin.conference.util.dialog.WheelView;

/**
 * 滚轮选项变化时更新选中项
 */
public final class WheelChangeListener4 implements WheelListener{
	final WheelPicker wheelPicker;

	public WheelChangeListener4(WheelPicker wheelPicker) {
		this.wheelPicker = wheelPicker;
	}

    @Override
    public final void onChanged(WheelView view) {
        String  stringArray = WheelPicker.getAdapter(wheelPicker).getItemText(view.getCurrentItem());
        WheelPicker curWpkr = wheelPicker;
        curWpkr.onItemSelected(stringArray, WheelPicker.getAdapter(curWpkr));
    }
}
