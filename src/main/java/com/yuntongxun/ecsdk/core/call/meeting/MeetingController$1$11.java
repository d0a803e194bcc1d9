/*
 * Runnable that reports the outcome of a member video-frame change to its listener. It passes the
 * request flag, the error that ECSDKUtils.buildError builds from the status code, the meeting
 * number and the member account.
 */
package com.yuntongxun.ecsdk.core.call.meeting;

import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class MeetingController$1$11 implements Runnable {
  final MeetingController$1 this$1;
  final ECMeetingManager.OnMemberVideoFrameChangedListener val$listener;
  final boolean val$isRequest;
  final int val$statusCode;
  final String val$meetingNo;
  final String val$account;

  public MeetingController$1$11(MeetingController$1 outer, ECMeetingManager.OnMemberVideoFrameChangedListener listener, boolean isRequest, int statusCode, String meetingNo, String account) {
    this.this$1 = outer;
    this.val$listener = listener;
    this.val$isRequest = isRequest;
    this.val$statusCode = statusCode;
    this.val$meetingNo = meetingNo;
    this.val$account = account;
  }

  @Override
  public void run() {
    // Arguments keep the constructor's order, except that the status code is turned into an error
    // object before it is passed. The listener must be non-null because run does not check it.
    this.val$listener.onMemberVideoFrameChanged(this.val$isRequest, ECSDKUtils.buildError(this.val$statusCode), this.val$meetingNo, this.val$account);
  }
}
