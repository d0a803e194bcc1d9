/*
 * Holds a room-booking settings listener and an error, and when run, reports the error through
 * onGetConferenceRoomBookSetting with no settings object.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;

class ConferenceManagerImpl$58 implements Runnable {
    final ConferenceManagerImpl this$0;
    final ECConferenceManager.OnGetConferenceRoomBookSettingListener val$listener;
    final ECError val$error;

    public ConferenceManagerImpl$58(ConferenceManagerImpl impl, ECConferenceManager.OnGetConferenceRoomBookSettingListener listener, ECError error) {
        this.this$0 = impl;
        this.val$listener = listener;
        this.val$error = error;
    }

    public void run() {
        // The settings argument is fixed at null, so only val$error tells the listener how the
        // request ended from this Runnable.
        this.val$listener.onGetConferenceRoomBookSetting(this.val$error, null);
    }
}
