/*
 * Runnable that hands an ECVideoMeetingMsg to the controller's mListener.onReceiveVideoMeetingMsg.
 * The listener is read and null-checked through isCallbackNil at run time, not when the runnable
 * is created.
 */
package com.yuntongxun.ecsdk.core.call.meeting;

import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.meeting.video.ECVideoMeetingMsg;

class MeetingController$2$5 implements Runnable {
    final MeetingController$2 owner;
    final ECVideoMeetingMsg msg;

    public MeetingController$2$5(MeetingController$2 controller,
                          ECVideoMeetingMsg msg) {
        this.owner = controller;
        this.msg = msg;
    }

    @Override
    public void run() {
        if (!owner.isCallbackNil(owner.controller.mListener)) {

            owner.controller.mListener.onReceiveVideoMeetingMsg(msg);
            ECLogger.d(MeetingController.TAG, "notify ui success");
        }
    }
}
