/*
 * Runnable that reports the outcome of inviting members into a meeting. It gives the listener the
 * error built from the status code by ECSDKUtils.buildError, along with the meeting number.
 */
package com.yuntongxun.ecsdk.core.call.meeting;

import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class MeetingController$1$5 implements Runnable {
  final MeetingController$1 this$1;
  final ECMeetingManager.OnInviteMembersJoinToMeetingListener val$listener;
  final int val$statusCode;
  final String val$meetingNo;

  public MeetingController$1$5(MeetingController$1 outer, ECMeetingManager.OnInviteMembersJoinToMeetingListener listener, int statusCode, String meetingNo) {
    this.this$1 = outer;
    this.val$listener = listener;
    this.val$statusCode = statusCode;
    this.val$meetingNo = meetingNo;
  }

  @Override
  public void run() {
    // These values were fixed when the constructor ran, and a null listener would throw here.
    this.val$listener.onInviteMembersJoinToMeeting(ECSDKUtils.buildError(this.val$statusCode), this.val$meetingNo);
  }
}
