/*
 * Touch handler for the control-member item on the device control screen. On press it restyles the
 * item with the normal drawable. On release it restores the other drawable and opens the
 * new-members screen.
 */
package app.core;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCControlDeviceActivity;
import com.yuntongxun.plugin.conference.view.activity.ConfNewMembersActivity;

public final class ControlDeviceTouchListener implements View.OnTouchListener {
  final YHCControlDeviceActivity activity;

  public ControlDeviceTouchListener(YHCControlDeviceActivity controlDeviceActivity) {
    this.activity = controlDeviceActivity;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    // Action 0 is ACTION_DOWN and 1 is ACTION_UP; a cancel (3) only restores the normal style, so
    // a cancelled touch never opens the screen, and moves change nothing.
    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
      YHCControlDeviceActivity controlActivity = this.activity;
      YHCControlDeviceActivity.applyControlItemStyle(
          controlActivity,
          YHCControlDeviceActivity.getControlMember(controlActivity),
          true,
          R.drawable.yhc_control_member_normal);
    } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
      YHCControlDeviceActivity controlActivity = this.activity;
      YHCControlDeviceActivity.applyControlItemStyle(
          controlActivity,
          YHCControlDeviceActivity.getControlMember(controlActivity),
          false,
          R.drawable.yhc_control_member);
      YHCControlDeviceActivity currentActivity = this.activity;
      Intent intent = new Intent(this.activity, ConfNewMembersActivity.class);
      activity.startActivity(intent);
    } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
      YHCControlDeviceActivity.applyControlItemStyle(
          this.activity,
          YHCControlDeviceActivity.getControlMember(this.activity),
          false,
          R.drawable.yhc_control_member);
    }
    // Always returning true claims the whole gesture, so the view's own click handling never runs.
    return true;
  }
}
