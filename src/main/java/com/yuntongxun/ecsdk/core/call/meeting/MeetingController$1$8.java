/*
 * Runnable that reports a mic-release result in InterPhone mode. Only the error that
 * ECSDKUtils.buildError builds from the status code reaches onReleaseMicState.
 */
package com.yuntongxun.ecsdk.core.call.meeting;

import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class MeetingController$1$8 implements Runnable {
  final MeetingController$1 this$1;
  final ECMeetingManager.OnReleaseMicInInterPhoneListener val$listener;
  final int val$statusCode;

  public MeetingController$1$8(MeetingController$1 outer, ECMeetingManager.OnReleaseMicInInterPhoneListener listener, int statusCode) {
    this.this$1 = outer;
    this.val$listener = listener;
    this.val$statusCode = statusCode;
  }

  @Override
  public void run() {
    // No speaker or meeting number is carried, and a null listener throws when run executes.
    this.val$listener.onReleaseMicState(ECSDKUtils.buildError(this.val$statusCode));
  }
}
