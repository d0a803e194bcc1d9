/*
 * ControlMemberAdapter's member click listener on the device control screen: a tapped member's
 * details open through the activity.
 */
package app.core;

import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCControlDeviceActivity;

public final class ControlDeviceCallback implements ControlMemberAdapter.ControlMemberClickListener {
   final YHCControlDeviceActivity activity;

   public ControlDeviceCallback(YHCControlDeviceActivity activity) {
      this.activity = activity;
   }

   @Override
   public void callback(int position, NetMeetingMember member) {
      activity.openMemberDetail(member);
   }
}
