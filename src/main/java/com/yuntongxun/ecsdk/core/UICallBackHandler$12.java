/*
 * Delivers an already-built member list to a get-members listener, together with the result code,
 * when run executes.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

import java.util.ArrayList;

class UICallBackHandler$12
        implements Runnable {
    final UICallBackHandler handler;
    final ECConferenceManager.OnGetMembersListener listener;
    final int code;
    final ArrayList list;

    public UICallBackHandler$12(UICallBackHandler handler, ECConferenceManager.OnGetMembersListener listener, int code, ArrayList list) {
        this.handler = handler;
        this.listener = listener;
        this.code = code;
        this.list = list;
    }

    /**
     * The list reference stored by the constructor goes out as is, so any change the caller makes
     * to that list before run is visible to the listener.
     */
    public void run() {
        this.listener.onGetMember(ECSDKUtils.buildError(this.code), this.list);
    }
}
