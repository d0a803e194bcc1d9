/*
 * Press-and-release handler for the speaker control on a hardware device screen. Pressing shows
 * the pressed icon for the current speaker state. Releasing restores the normal icon and sends the
 * device a transport message asking for the opposite speaker state. Both icons come from the
 * stored state, which this listener never changes.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.bean.SendMsgModel;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCControlDeviceActivity;

public final class SpeakTouchListener implements View.OnTouchListener {
    final YHCControlDeviceActivity activity;

    public SpeakTouchListener(final YHCControlDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Action 0 is ACTION_DOWN; it must be consumed for the later ACTION_UP to arrive here.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            YHCControlDeviceActivity.applyControlItemStyle(activity, YHCControlDeviceActivity.getControlSpeak(activity), false, YHCControlDeviceActivity.getHardwareState(activity).getSpeakIsOpen() ? R.drawable.yhc_control_speak_on : R.drawable.yhc_control_speak_off);
            return true;
        }
        // Action 1 is ACTION_UP and 3 is ACTION_CANCEL, which only restores the released icon;
        // moves fall through and are consumed with no effect.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            YHCControlDeviceActivity.applyControlItemStyle(activity, YHCControlDeviceActivity.getControlSpeak(activity), false, YHCControlDeviceActivity.getHardwareState(activity).getSpeakIsOpen() ? R.drawable.yhc_control_speak_on_normal : R.drawable.yhc_control_speak_off_normal);
            // ask the device to toggle its speaker state
            ConferenceManager manager = ConferenceManager.getInstance();
            String hardwareId = YHCControlDeviceActivity.getHardwareId(activity);
            // The request asks for the inverse of the current state, so on becomes off and off
            // becomes on.
            boolean speakOn = !YHCControlDeviceActivity.getHardwareState(activity).getSpeakIsOpen();
            DeviceActionListener listener = new DeviceActionListener(activity, 2);
            SendMsgModel model = new SendMsgModel();
            model.setCmd(67108865);
            SendMsgModel.MsgData data = new SendMsgModel.MsgData();
            data.setSound(speakOn);
            model.setData(data);
            manager.sendTransportMsg(hardwareId, model, listener);
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            YHCControlDeviceActivity.applyControlItemStyle(activity, YHCControlDeviceActivity.getControlSpeak(activity), false, YHCControlDeviceActivity.getHardwareState(activity).getSpeakIsOpen() ? R.drawable.yhc_control_speak_on_normal : R.drawable.yhc_control_speak_off_normal);
        }
        return true;
    }
}
