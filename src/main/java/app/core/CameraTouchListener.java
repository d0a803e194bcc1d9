/*
 * Drives the camera toggle on the device-control screen. On press it shows the pressed icon for
 * the current camera state. On release it restores the normal icon and sends the hardware member a
 * transport message requesting the opposite camera state. The message uses command 67108866 with
 * the camera flag and member id, and a DeviceActionListener built with 2 receives the outcome.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.bean.SendMsgModel;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCControlDeviceActivity;

public final class CameraTouchListener implements View.OnTouchListener {
    final YHCControlDeviceActivity activity;

    public CameraTouchListener(YHCControlDeviceActivity activity) {
        this.activity = activity;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL, which only restores the
        // released icon; other actions, such as move, change nothing.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            YHCControlDeviceActivity.applyControlItemStyle(this.activity, YHCControlDeviceActivity.getControlCamera(this.activity), false, YHCControlDeviceActivity.getHardwareState(this.activity).getCamaraIsOpen() ? R.drawable.yhc_control_camear_on : R.drawable.yhc_control_camear_off);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            YHCControlDeviceActivity.applyControlItemStyle(this.activity, YHCControlDeviceActivity.getControlCamera(this.activity), false, YHCControlDeviceActivity.getHardwareState(this.activity).getCamaraIsOpen() ? R.drawable.yhc_control_camera_on_normal : R.drawable.yhc_control_camear_off_normal);
            ConferenceManager manager = ConferenceManager.getInstance();
            String memberId = YHCControlDeviceActivity.getHardwareId(this.activity);
            // Requests the inverse of the current state; the icon set above still reflects the
            // state before the send.
            boolean hardwareState = !YHCControlDeviceActivity.getHardwareState(this.activity).getCamaraIsOpen();
            YHCControlDeviceActivity yHCControlDeviceActivity = this.activity;
            DeviceActionListener listener = new DeviceActionListener(this.activity, 2);
            manager.getClass();
            SendMsgModel msg = new SendMsgModel();
            msg.setCmd(67108866);
            SendMsgModel.MsgData data = new SendMsgModel.MsgData();
            data.setCamera(hardwareState);
            data.setMemberId(memberId);
            msg.setData(data);
            manager.sendTransportMsg(memberId, msg, listener);
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            YHCControlDeviceActivity.applyControlItemStyle(this.activity, YHCControlDeviceActivity.getControlCamera(this.activity), false, YHCControlDeviceActivity.getHardwareState(this.activity).getCamaraIsOpen() ? R.drawable.yhc_control_camera_on_normal : R.drawable.yhc_control_camear_off_normal);
        }
        // Always consumes the touch, so no click listener on the view fires.
        return true;
    }
}
