/*
 * Runnable that reports a screen-video request result. It passes the request flag and the error
 * that ECSDKUtils.buildError builds from the stored code to onScreenResult.
 */
package com.yuntongxun.ecsdk.core.call.meeting;

import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class MeetingController$1$4 implements Runnable {
  final MeetingController$1 this$1;
  final ECMeetingManager.OnScreenVideoChangedListener val$listener;
  final boolean val$isReq;
  final int val$code;

  public MeetingController$1$4(MeetingController$1 outer, ECMeetingManager.OnScreenVideoChangedListener listener, boolean isReq, int code) {
    this.this$1 = outer;
    this.val$listener = listener;
    this.val$isReq = isReq;
    this.val$code = code;
  }

  @Override
  public void run() {
    // No meeting number is passed here, and the listener must be non-null because run does not
    // check it.
    this.val$listener.onScreenResult(this.val$isReq, ECSDKUtils.buildError(this.val$code));
  }
}
