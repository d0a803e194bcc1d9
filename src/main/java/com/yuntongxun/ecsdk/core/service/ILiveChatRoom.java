/*
 * Binder interface of the live chat-room service of the SDK core: enter and exit rooms, member
 * lists and options, mute and kick, room info and notices. Results and room events reach the
 * ILiveChatRoomCallBack set with setImpl. LiveServiceRPC implements it. Stub.asInterface hands back
 * the local object.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.yuntongxun.ecsdk.ECLiveChatRoomMemberInfoBuilder;
import com.yuntongxun.ecsdk.ECLiveControlOption;
import com.yuntongxun.ecsdk.ECLiveNotifyWrapper;

public interface ILiveChatRoom extends IInterface {

    String enterLiveChatRoom(String mRoomName, ECLiveChatRoomMemberInfoBuilder chatroomMember, ECLiveNotifyWrapper tcpOut) throws RemoteException;

    String exitLiveChatRoom(String mRoomName, ECLiveNotifyWrapper tcpOut) throws RemoteException;

    String queryLiveChatRoomInfo(String mRoomName) throws RemoteException;

    String queryChatRoomMembers(String roomName, String type, int start, int count) throws RemoteException;

    String updateRoomInfo(String mRoomName, String roomName, String roomDefine, String announcement, int count, ECLiveNotifyWrapper tcpOut) throws RemoteException;

    String updateSelfInfo(String mRoomName, String nickName, String info) throws RemoteException;

    String updateMemberState(String mRoomName, String member, ECLiveControlOption liveOption, ECLiveNotifyWrapper tcpOut) throws RemoteException;

    String updateMemberRole(String mRoomName, String member, int role, ECLiveNotifyWrapper tcpOut) throws RemoteException;

    String kickMember(String mRoomName, String member, ECLiveNotifyWrapper tcpOut) throws RemoteException;

    String sendMessage(int type, String mRoomName, String to, String content, boolean noticeBroadcast, String attach) throws RemoteException;

    void setImpl(ILiveChatRoomCallBack iPublishCallback) throws RemoteException;

    void unImpl(ILiveChatRoomCallBack iPublishCallback) throws RemoteException;

    /** Receiving side of the interface; within one process asInterface hands back the local object. */
    abstract class Stub extends Binder implements ILiveChatRoom {
        static final String DESCRIPTOR = "com.yuntongxun.ecsdk.core.service.ILiveChatRoom";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ILiveChatRoom asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof ILiveChatRoom ? (ILiveChatRoom) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
