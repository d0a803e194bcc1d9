/*
 * Runnable that passes a meeting-member query result to its listener. It converts the status code
 * with ECSDKUtils.buildError and forwards the member list in the same way as
 * MeetingController$1$12.
 */
package com.yuntongxun.ecsdk.core.call.meeting;

import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

import java.util.List;

class MeetingController$1$15 implements Runnable {
  final MeetingController$1 this$1;
  final ECMeetingManager.OnQueryMeetingMembersListener val$listener;
  final int val$statusCode;
  final List val$members;

  public MeetingController$1$15(MeetingController$1 outer, ECMeetingManager.OnQueryMeetingMembersListener listener, int statusCode, List members) {
    this.this$1 = outer;
    this.val$listener = listener;
    this.val$statusCode = statusCode;
    this.val$members = members;
  }

  @Override
  public void run() {
    // This is the same List reference that was given to the constructor, not a copy, and the
    // listener must be non-null.
    this.val$listener.onQueryMeetingMembers(ECSDKUtils.buildError(this.val$statusCode), this.val$members);
  }
}
