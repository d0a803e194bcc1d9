/*
 * Drives the mute control on the hardware control screen from raw touch events. Under one set of
 * conference conditions a release sends a single fixed message to the device. Otherwise a press
 * shows the pressed icon, and a release restores the normal icon and sends a mute request that
 * flips the device's current state. Every message goes through ConferenceManager with a
 * DeviceActionListener built with the value 2, and every event is consumed.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.bean.SendMsgModel;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCControlDeviceActivity;

public final class MuteTouchListener implements View.OnTouchListener {
    final YHCControlDeviceActivity controlActivity;

    public MuteTouchListener(YHCControlDeviceActivity yHCControlDeviceActivity) {
        this.controlActivity = yHCControlDeviceActivity;

    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {

            // The member looked up for this screen's hardware id may be null; the check below
            // guards that case.
            NetMeetingMember member = ConferenceService.findMember(YHCControlDeviceActivity.getHardwareId(this.controlActivity), null);
            // The first branch applies when the conference state has flag 256, or this member or
            // the local member is in state 111, and isInConference is false. In that branch a
            // press draws nothing.
            if ((ConferenceService.hasFlag(ConferenceService.getInstance().confState, 256) || ((member != null && member.getState() == 111) || ConferenceService.getSelfMember().getState() == 111)) && !ConferenceService.isInConference()) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    ConferenceManager manager = ConferenceManager.getInstance();
                    String hardwareId = YHCControlDeviceActivity.getHardwareId(this.controlActivity);
                    DeviceActionListener listener = new DeviceActionListener(this.controlActivity, 2);
                    SendMsgModel model = new SendMsgModel();
                    // Sends message type 67109121 with empty message data and leaves the icon
                    // unchanged.
                    model.setCmd(67109121);
                    model.setData(new SendMsgModel.MsgData());
                    manager.sendTransportMsg(hardwareId, model, listener);
                    return true;
                }
            } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Press: the icon follows the hardware's current on state, showing
                // yhc_control_unmute while it is on.
                YHCControlDeviceActivity.applyControlItemStyle(this.controlActivity, YHCControlDeviceActivity.getControlMute(this.controlActivity), false, YHCControlDeviceActivity.getHardwareState(this.controlActivity).getMicIsOpen() ? R.drawable.yhc_control_unmute : R.drawable.yhc_control_mute_1);
                return true;
            }
            // Only releases from the else branch reach this, because a release in the first branch
            // has already returned.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                YHCControlDeviceActivity.applyControlItemStyle(this.controlActivity, YHCControlDeviceActivity.getControlMute(this.controlActivity), false, YHCControlDeviceActivity.getHardwareState(this.controlActivity).getMicIsOpen() ? R.drawable.yhc_control_mute_normal : R.drawable.yhc_control_unmute_normal);
                ConferenceManager manager = ConferenceManager.getInstance();
                String hardwareId = YHCControlDeviceActivity.getHardwareId(this.controlActivity);
                // Requests the opposite of the current state, e.g. isOn false sends mute=true.
                boolean mute = !YHCControlDeviceActivity.getHardwareState(this.controlActivity).getMicIsOpen();
                DeviceActionListener listener = new DeviceActionListener(this.controlActivity, 2);
                SendMsgModel model = new SendMsgModel();
                model.setCmd(67108869);
                SendMsgModel.MsgData data = new SendMsgModel.MsgData();
                data.setSound(mute);
                model.setData(data);
                manager.sendTransportMsg(hardwareId, model, listener);
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                // 3 is ACTION_CANCEL: only the released icon comes back.
                YHCControlDeviceActivity.applyControlItemStyle(this.controlActivity, YHCControlDeviceActivity.getControlMute(this.controlActivity), false, YHCControlDeviceActivity.getHardwareState(this.controlActivity).getMicIsOpen() ? R.drawable.yhc_control_mute_normal : R.drawable.yhc_control_unmute_normal);
            }


        return true;
    }
}
