/*
 * Conference (share meeting) side of the SDK service: keeps the listeners that registered for the
 * engine's conference answers and events (mCallbackList) and the stub that fans each event out to
 * them. The last instance made is reachable as sInatance, which the stub reads when it broadcasts.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.core.debug.ECLogger;

public class ShareMeetingProxyImpl {

    static final String TAG = ECLogger.getLogger(ShareMeetingProxyImpl.class);

    /** The instance whose listeners receive the engine's conference events. */
    static volatile ShareMeetingProxyImpl sInatance;

    final RemoteCallbackList<IShareMeetingRPCCallback> mCallbackList = new RemoteCallbackList<>();

    private final ShareMeetingCallbackStub mCallBack;

    /** One event or answer, replayed on each registered listener. */
    public interface ServiceCallbackWrapper {
        void call(IShareMeetingRPCCallback callback) throws RemoteException;

        /** An event that returns nothing to the engine. */
        interface VoidServiceCallback extends ServiceCallbackWrapper {
        }
    }

    public ShareMeetingProxyImpl() {
        mCallBack = new ShareMeetingCallbackStub(this);
        sInatance = this;
    }

    /** The stub that the engine's conference events are handed to. */
    public ShareMeetingCallbackStub getCallBack() {
        return mCallBack;
    }

    /** Registers a listener for the conference answers and events; a null listener is ignored. */
    public void setCallback(IShareMeetingRPCCallback callback) {
        if (callback != null) {
            mCallbackList.register(callback);
        }
    }
}
