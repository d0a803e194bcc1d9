/*
 * Runnable that reports the result of removing a member from a meeting. It passes the error from
 * ECSDKUtils.buildError on the status code and the member string.
 */
package com.yuntongxun.ecsdk.core.call.meeting;

import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class MeetingController$1$6 implements Runnable {
  final MeetingController$1 this$1;
  final ECMeetingManager.OnRemoveMemberFromMeetingListener val$listener;
  final int val$statusCode;
  final String val$member;

  public MeetingController$1$6(MeetingController$1 outer, ECMeetingManager.OnRemoveMemberFromMeetingListener listener, int statusCode, String member) {
    this.this$1 = outer;
    this.val$listener = listener;
    this.val$statusCode = statusCode;
    this.val$member = member;
  }

  @Override
  public void run() {
    // The member string goes through unchanged, and no null check guards the listener.
    this.val$listener.onRemoveMemberFromMeeting(ECSDKUtils.buildError(this.val$statusCode), this.val$member);
  }
}
