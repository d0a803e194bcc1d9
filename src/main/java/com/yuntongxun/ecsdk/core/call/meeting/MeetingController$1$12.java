/*
 * Runnable that delivers a meeting-member query result. The stored status code becomes an error
 * through ECSDKUtils.buildError, and the member list is handed to the listener as given.
 */
package com.yuntongxun.ecsdk.core.call.meeting;

import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

import java.util.List;

class MeetingController$1$12 implements Runnable {
  final MeetingController$1 this$1;
  final ECMeetingManager.OnQueryMeetingMembersListener val$listener;
  final int val$statusCode;
  /**
   * This is a raw List, so the element type is not checked here; the same reference the
   * constructor received reaches the listener, with no copy.
   */
  final List val$members;

  public MeetingController$1$12(MeetingController$1 outer, ECMeetingManager.OnQueryMeetingMembersListener listener, int statusCode, List members) {
    this.this$1 = outer;
    this.val$listener = listener;
    this.val$statusCode = statusCode;
    this.val$members = members;
  }

  @Override
  public void run() {
    this.val$listener.onQueryMeetingMembers(ECSDKUtils.buildError(this.val$statusCode), this.val$members);
  }
}
