/*
 * Packages a room-booking list reply into a Runnable that, when run, calls
 * onGetConferenceRoomBookList with the captured error and a null list.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;

class ConferenceManagerImpl$57 implements Runnable {
    final ConferenceManagerImpl this$0;
    final ECConferenceManager.OnGetConferenceRoomBookListListener val$listener;
    final ECError val$error;

    public ConferenceManagerImpl$57(ConferenceManagerImpl impl, ECConferenceManager.OnGetConferenceRoomBookListListener listener, ECError error) {
        this.this$0 = impl;
        this.val$listener = listener;
        this.val$error = error;
    }

    public void run() {
        // The list is always null on this path. Listener code that iterates the list without
        // checking the error would throw NullPointerException.
        this.val$listener.onGetConferenceRoomBookList(this.val$error, null);
    }
}
