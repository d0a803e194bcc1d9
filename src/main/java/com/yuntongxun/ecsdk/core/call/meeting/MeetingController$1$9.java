/*
 * Runnable that reports a self video-frame change result. It passes the isPublish flag unchanged
 * and the error that ECSDKUtils.buildError builds from the status code.
 */
package com.yuntongxun.ecsdk.core.call.meeting;

import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class MeetingController$1$9 implements Runnable {
  final MeetingController$1 this$1;
  final ECMeetingManager.OnSelfVideoFrameChangedListener val$listener;
  final boolean val$isPublish;
  final int val$statusCode;

  public MeetingController$1$9(MeetingController$1 outer, ECMeetingManager.OnSelfVideoFrameChangedListener listener, boolean isPublish, int statusCode) {
    this.this$1 = outer;
    this.val$listener = listener;
    this.val$isPublish = isPublish;
    this.val$statusCode = statusCode;
  }

  @Override
  public void run() {
    // The flag is passed first and the error second, and the listener must be non-null because run
    // does not check it before calling.
    this.val$listener.onSelfVideoFrameChanged(this.val$isPublish, ECSDKUtils.buildError(this.val$statusCode));
  }
}
