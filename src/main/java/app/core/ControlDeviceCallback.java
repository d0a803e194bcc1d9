/*
 * Keeps a reference to the device control activity and is typed as ControlMemberAdapter's member
 * click listener.
 */
package app.core;

import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCControlDeviceActivity;

public final class ControlDeviceCallback implements ControlMemberAdapter.ControlMemberClickListener {
   final YHCControlDeviceActivity activity;

   public ControlDeviceCallback(YHCControlDeviceActivity activity) {
      this.activity = activity;
   }
}
