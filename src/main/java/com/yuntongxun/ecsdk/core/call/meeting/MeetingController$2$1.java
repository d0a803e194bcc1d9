/*
 * Runnable that delivers a meeting permission string to the controller's mListener through
 * onMeetingPermission. The listener is read when run() executes, and a null listener is only
 * logged through isCallbackNil.
 */
package com.yuntongxun.ecsdk.core.call.meeting;

import com.yuntongxun.ecsdk.core.debug.ECLogger;

class MeetingController$2$1 implements Runnable {
    final MeetingController$2 owner;
    final String permission;

    public MeetingController$2$1(MeetingController$2 controller, String permission) {
        this.owner = controller;
        this.permission = permission;
    }

    @Override
    public void run() {
        if (!owner.isCallbackNil(owner.controller.mListener)) {
            owner.controller.mListener.onMeetingPermission(permission);
            ECLogger.d(MeetingController.TAG, "notify ui success");
        }
    }
}
