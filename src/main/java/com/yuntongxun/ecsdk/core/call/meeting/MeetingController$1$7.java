/*
 * Runnable that reports the result of a mic-control request in InterPhone mode. It passes the
 * error built from the status code by ECSDKUtils.buildError and the speaker string to
 * onControlMicState.
 */
package com.yuntongxun.ecsdk.core.call.meeting;

import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class MeetingController$1$7 implements Runnable {
  final MeetingController$1 this$1;
  final ECMeetingManager.OnControlMicInInterPhoneListener val$listener;
  final int val$statusCode;
  final String val$speaker;

  public MeetingController$1$7(MeetingController$1 outer, ECMeetingManager.OnControlMicInInterPhoneListener listener, int statusCode, String speaker) {
    this.this$1 = outer;
    this.val$listener = listener;
    this.val$statusCode = statusCode;
    this.val$speaker = speaker;
  }

  @Override
  public void run() {
    // The speaker is forwarded unchanged, and the listener must be non-null since run does not
    // check it.
    this.val$listener.onControlMicState(ECSDKUtils.buildError(this.val$statusCode), this.val$speaker);
  }
}
