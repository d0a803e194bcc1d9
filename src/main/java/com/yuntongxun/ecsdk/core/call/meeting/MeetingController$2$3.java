/*
 * Runnable that hands an ECInterPhoneMeetingMsg to the controller's
 * mListener.onReceiveInterPhoneMeetingMsg. The listener is read and null-checked through
 * isCallbackNil at run time, not when the runnable is created.
 */
package com.yuntongxun.ecsdk.core.call.meeting;

import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.meeting.intercom.ECInterPhoneMeetingMsg;

class MeetingController$2$3 implements Runnable {
    final MeetingController$2 owner;
    final ECInterPhoneMeetingMsg msg;

    public MeetingController$2$3(MeetingController$2 controller,
                          ECInterPhoneMeetingMsg msg) {
        this.owner = controller;
        this.msg = msg;
    }

    @Override
    public void run() {
        if (!owner.isCallbackNil(owner.controller.mListener)) {

            owner.controller.mListener.onReceiveInterPhoneMeetingMsg(msg);
            ECLogger.d(MeetingController.TAG, "notify ui success");
        }
    }
}
