/*
 * Touch handler of the hardware control screen's layout (screen mode) item: a press shows the
 * pressed background, the release restores it and opens the layout-switch popup.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCControlDeviceActivity;

public final class ScreenModeTouchListener implements View.OnTouchListener {
    private final YHCControlDeviceActivity activity;

    public ScreenModeTouchListener(YHCControlDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.setBackgroundResource(R.drawable.yhc_control_item_press);
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            view.setBackgroundResource(R.drawable.yhc_control_item);
            activity.showSwitchDisplayPop();
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            view.setBackgroundResource(R.drawable.yhc_control_item);
        }
        return true;
    }
}
