/*
 * Runnable that reports the result of setting a member's speak or listen state. It passes the
 * error from ECSDKUtils.buildError on the status code and the arg field of the stored CallBackMgr
 * entry.
 */
package com.yuntongxun.ecsdk.core.call.meeting;

import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.ecsdk.core.model.CallBackMgr;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class MeetingController$1$14 implements Runnable {
  final MeetingController$1 this$1;
  final ECMeetingManager.OnSetMemberSpeakListenListener val$listener;
  final int val$statusCode;
  final CallBackMgr.ServiceCallbackEntry val$entry;

  public MeetingController$1$14(MeetingController$1 outer, ECMeetingManager.OnSetMemberSpeakListenListener listener, int statusCode, CallBackMgr.ServiceCallbackEntry entry) {
    this.this$1 = outer;
    this.val$listener = listener;
    this.val$statusCode = statusCode;
    this.val$entry = entry;
  }

  @Override
  public void run() {
    // Only entry.arg is read, and it is read when run executes rather than at construction, so the
    // listener gets whatever value that field holds at that moment.
    this.val$listener.onSetMemberSpeakListenResult(ECSDKUtils.buildError(this.val$statusCode), this.val$entry.arg);
  }
}
