/*
 * Runnable that passes a VideoRatio to the controller's mListener.onVideoRatioChanged. mListener
 * is read when run() executes, so a listener that is null at that moment is caught by
 * isCallbackNil, which logs it.
 */
package com.yuntongxun.ecsdk.core.call.meeting;

import com.yuntongxun.ecsdk.VideoRatio;
import com.yuntongxun.ecsdk.core.debug.ECLogger;

class MeetingController$2$2 implements Runnable {
    final MeetingController$2 owner;
    final VideoRatio ratio;

    public MeetingController$2$2(MeetingController$2 controller, VideoRatio ratio) {
        this.owner = controller;
        this.ratio = ratio;
    }

    @Override
    public void run() {
        if (!owner.isCallbackNil(owner.controller.mListener)) {
            owner.controller.mListener.onVideoRatioChanged(ratio);
            ECLogger.d(MeetingController.TAG, "notify ui success");
        }
    }
}
