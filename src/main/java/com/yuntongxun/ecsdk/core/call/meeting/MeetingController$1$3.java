/*
 * Runnable that reports a third-member video result to the listener held on the outer controller,
 * but only if one is set at run time.
 */
package com.yuntongxun.ecsdk.core.call.meeting;

import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class MeetingController$1$3 implements Runnable {
  final MeetingController$1 this$1;
  final int val$state;

  public MeetingController$1$3(MeetingController$1 outer, int state) {
    this.this$1 = outer;
    this.val$state = state;
  }

  @Override
  public void run() {
    // The listener is read from the controller when run executes, not at construction, and a null
    // listener means the result is dropped.
    if (this.this$1.controller.onThirdMemberVideoListener != null) {
      this.this$1.controller.onThirdMemberVideoListener.onResult(ECSDKUtils.buildError(this.val$state));
    }
  }
}
