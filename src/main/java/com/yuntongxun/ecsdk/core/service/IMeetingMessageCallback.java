/*
 * Binder interface through which the meeting service of the SDK core pushes meeting events to
 * the client: meeting messages (voice, video and intercom meetings; the action names the meeting
 * type, the entry carries the parsed message), permission notices and video ratio changes. The
 * client's MeetingController registers one with IMeetingService.setOnMeetingListener.
 * Stub.asInterface hands back the local object.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.VideoRatio;
import com.yuntongxun.ecsdk.core.NoticeEntry;

public interface IMeetingMessageCallback extends IInterface {

    void onMeetingPermission(String jsonStr) throws RemoteException;

    void onReceiveMeetingMsg(String action, NoticeEntry data) throws RemoteException;

    void onVideoRatioChanged(VideoRatio ratio) throws RemoteException;

    /** Receiving side of the interface; within one process asInterface hands back the local object. */
    abstract class Stub extends Binder implements IMeetingMessageCallback {
        static final String DESCRIPTOR = "com.yuntongxun.ecsdk.core.service.IMeetingMessageCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IMeetingMessageCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IMeetingMessageCallback ? (IMeetingMessageCallback) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
