/*
 * Receives the conference engine's answers and events (registered with
 * IShareMeetingNative.setShareMeetingCallBackParams) and hands each to the async callback, the
 * stub that fans it out to the conference managers. The engine names the IShareMeetingRPCCallback
 * method an event is for: an answer (serialNum, code, json) goes to the method of that name; a
 * notification goes to onHandleNotification (json, code as its type), a pushed event to
 * pushConfEventUI or onReceiveSpeakingMembers (json).
 */
package com.yuntongxun.ecsdk.core.service;

import android.content.Context;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.jni.IShareMeetingNative;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ShareMeetingCallBackHandler {

    private static final String TAG = ECLogger.getLogger(ShareMeetingCallBackHandler.class);

    private static ShareMeetingCallBackHandler sInstance;

    private final Context mContext;
    private volatile IShareMeetingRPCCallback mAsyncImpl;

    private ShareMeetingCallBackHandler(Context context) {
        mContext = context;
    }

    /** The handler of this process; the first call registers it with the engine. */
    public static synchronized ShareMeetingCallBackHandler init(Context context) {
        if (sInstance == null) {
            sInstance = new ShareMeetingCallBackHandler(context);
            IShareMeetingNative.setShareMeetingCallBackParams(sInstance, "onShareMeetingCallBack",
                    "(Ljava/lang/String;IILjava/lang/String;)V");
        }
        return sInstance;
    }

    public void setAsyncImpl(IShareMeetingRPCCallback impl) {
        mAsyncImpl = impl;
    }

    /** Called by the engine for every conference answer and event. */
    public void onShareMeetingCallBack(String event, int serialNum, int code, String json) {
        IShareMeetingRPCCallback impl = mAsyncImpl;
        if (impl == null || event == null) {
            ECLogger.e(TAG, "conference event %s dropped, no callback", event);
            return;
        }
        try {
            switch (event) {
                case "onHandleNotification":
                    impl.onHandleNotification(json, code);
                    return;
                case "pushConfEventUI":
                    impl.pushConfEventUI(json);
                    return;
                case "onReceiveSpeakingMembers":
                    impl.onReceiveSpeakingMembers(json);
                    return;
                case "callBackContent":
                    impl.callBackContent(json, serialNum);
                    return;
                default:
                    Method answer = IShareMeetingRPCCallback.class.getMethod(event, int.class, int.class, String.class);
                    answer.invoke(impl, serialNum, code, json);
            }
        } catch (NoSuchMethodException e) {
            ECLogger.e(TAG, "unknown conference event " + event);
        } catch (IllegalAccessException | InvocationTargetException | RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "conference event " + event + " failed");
        }
    }
}
