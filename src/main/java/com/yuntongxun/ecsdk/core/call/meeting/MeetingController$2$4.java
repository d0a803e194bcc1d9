/*
 * Runnable that hands an ECVoiceMeetingMsg to the controller's mListener.onReceiveVoiceMeetingMsg.
 * The listener is read and null-checked through isCallbackNil at run time, not when the runnable
 * is created.
 */
package com.yuntongxun.ecsdk.core.call.meeting;

import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.meeting.voice.ECVoiceMeetingMsg;

class MeetingController$2$4 implements Runnable {
    final MeetingController$2 owner;
    final ECVoiceMeetingMsg msg;

    public MeetingController$2$4(MeetingController$2 controller,
                          ECVoiceMeetingMsg msg) {
        this.owner = controller;
        this.msg = msg;
    }

    @Override
    public void run() {
        if (!owner.isCallbackNil(owner.controller.mListener)) {

            owner.controller.mListener.onReceiveVoiceMeetingMsg(msg);
            ECLogger.d(MeetingController.TAG, "notify ui success");
        }
    }
}
