/*
 * Binder interface through which the meeting engine side reports to the SDK: meeting start and
 * end, members, invitations, microphone state of intercoms and request results. Stub is the receiving side; within one process asInterface hands back the local object.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.yuntongxun.ecsdk.core.QueryResult;
import com.yuntongxun.ecsdk.meeting.ECMeeting;
import java.util.List;

public interface IMeetingServiceCallback extends IInterface {

    void onDataResult(boolean audioMute, int serialNum, int reason) throws RemoteException;
    void onIntercomMicState(int serialNum, int reason, boolean controlMic, String who) throws RemoteException;
    void onMeetingInvite(int serialNum, int reason, String failedMemberInvoice) throws RemoteException;
    void onMeetingMemberRemove(int serialNum, int reason, String failedMemberInvoice) throws RemoteException;
    void onMeetingOver(int serialNum, int reason, String meetingId) throws RemoteException;
    void onMeetingStart(int serialNum, int reason, String meetingId) throws RemoteException;
    void onObtainMemberVideoFrame(int serialNum, boolean subscribe2Video, String memberVoip, String surfaceId) throws RemoteException;
    void onQueryMeetingMembers(int serialNum, int reason, QueryResult result) throws RemoteException;
    void onQueryMeetings(int serialNum, int reason, List<ECMeeting> meetings) throws RemoteException;
    void onQueryVoiceMeetingMembers(int serialNum, int reason, QueryResult result) throws RemoteException;
    void onResult(int result) throws RemoteException;
    void onSelfVideoFrameChanged(int serialNum, int reason, boolean audioOpen) throws RemoteException;
    void onSetMemberSpeakListen(int serialNum, int reason) throws RemoteException;

    /** Receiving side of the interface; subclasses implement the calls. */
    abstract class Stub extends Binder implements IMeetingServiceCallback {
        static final String DESCRIPTOR = "com.yuntongxun.ecsdk.core.service.IMeetingServiceCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IMeetingServiceCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IMeetingServiceCallback ? (IMeetingServiceCallback) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
