/*
 * Runnable that delivers the result of listing all meetings. The status code is converted with
 * ECSDKUtils.buildError, and the meeting list is passed to the listener unchanged.
 */
package com.yuntongxun.ecsdk.core.call.meeting;

import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

import java.util.List;

class MeetingController$1$13 implements Runnable {
  final MeetingController$1 this$1;
  final ECMeetingManager.OnListAllMeetingsListener val$listener;
  final int val$statusCode;
  final List val$meetings;

  public MeetingController$1$13(MeetingController$1 outer, ECMeetingManager.OnListAllMeetingsListener listener, int statusCode, List meetings) {
    this.this$1 = outer;
    this.val$listener = listener;
    this.val$statusCode = statusCode;
    this.val$meetings = meetings;
  }

  @Override
  public void run() {
    // The list reference reaches the listener exactly as stored, with no copy or check, and a null
    // listener throws here.
    this.val$listener.onListAllMeetings(ECSDKUtils.buildError(this.val$statusCode), this.val$meetings);
  }
}
