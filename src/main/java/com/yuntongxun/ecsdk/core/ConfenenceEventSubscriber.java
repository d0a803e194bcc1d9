/*
 * Hears the course of the conference engine's calls for a conference manager: before and after
 * each call, the call state it answered and the state of the conference. The states go to the
 * app as conference events (JSON, OnConferenceListener.OnGetConferenceEventCallBack) through the
 * UI handler.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.core.debug.ECLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfenenceEventSubscriber {

    private static final String TAG = ECLogger.getLogger(ConfenenceEventSubscriber.class);

    private final UICallBackHandler mHandler;
    private boolean mExecuting;

    public ConfenenceEventSubscriber(UICallBackHandler handler) {
        mHandler = handler;
    }

    public void onBeforeExec() {
        mExecuting = true;
    }

    public void onAfterExec() {
        mExecuting = false;
    }

    /** The state of the conference call the engine answered, as event {"callState": status}. */
    public void onCallStateResponse(int status) {
        JSONObject event = new JSONObject();
        try {
            event.put("callState", status);
        } catch (JSONException e) {
            return;
        }
        post(event);
    }

    /** A conference changed state, as event {"confId", "state"}. */
    public void onCallConferneceState(String confId, String stateReason) {
        JSONObject event = new JSONObject();
        try {
            event.put("confId", confId);
            event.put("state", stateReason);
        } catch (JSONException e) {
            return;
        }
        post(event);
    }

    private void post(JSONObject event) {
        ECLogger.d(TAG, "conference event %s (in call %b)", event, mExecuting);
        if (mHandler != null) {
            mHandler.pushConfEventUI(event.toString());
        }
    }
}
