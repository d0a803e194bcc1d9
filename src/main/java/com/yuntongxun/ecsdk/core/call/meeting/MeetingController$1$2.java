/*
 * Runnable that reports a delete-meeting result. It calls onMeetingDismiss on an
 * OnDeleteMeetingListener with the error from ECSDKUtils.buildError on the status code and the
 * meeting number.
 */
package com.yuntongxun.ecsdk.core.call.meeting;

import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class MeetingController$1$2 implements Runnable {
  final MeetingController$1 this$1;
  final ECMeetingManager.OnDeleteMeetingListener val$listener;
  final int val$statusCode;
  final String val$meetingNo;

  public MeetingController$1$2(MeetingController$1 outer, ECMeetingManager.OnDeleteMeetingListener listener, int statusCode, String meetingNo) {
    this.this$1 = outer;
    this.val$listener = listener;
    this.val$statusCode = statusCode;
    this.val$meetingNo = meetingNo;
  }

  @Override
  public void run() {
    // The callback name differs from the listener type name, so an implementer must override
    // onMeetingDismiss to receive delete results.
    this.val$listener.onMeetingDismiss(ECSDKUtils.buildError(this.val$statusCode), this.val$meetingNo);
  }
}
