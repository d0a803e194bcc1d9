/*
 * Runnable that hands a create-or-join meeting result to its listener. The stored status code goes
 * through ECSDKUtils.buildError, and the meeting number is passed on unchanged.
 */
package com.yuntongxun.ecsdk.core.call.meeting;

import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class MeetingController$1$1 implements Runnable {
  final MeetingController$1 this$1;
  final ECMeetingManager.OnCreateOrJoinMeetingListener val$listener;
  final int val$statusCode;
  final String val$meetingNo;

  public MeetingController$1$1(MeetingController$1 outer, ECMeetingManager.OnCreateOrJoinMeetingListener listener, int statusCode, String meetingNo) {
    this.this$1 = outer;
    this.val$listener = listener;
    this.val$statusCode = statusCode;
    this.val$meetingNo = meetingNo;
  }

  @Override
  public void run() {
    // No null check comes before this call, so a null listener makes run throw
    // NullPointerException.
    this.val$listener.onCreateOrJoinMeeting(ECSDKUtils.buildError(this.val$statusCode), this.val$meetingNo);
  }
}
