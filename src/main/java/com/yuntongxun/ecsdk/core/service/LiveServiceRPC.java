/*
 * Bridges a remote live chat room interface to a native implementation, and sends native results
 * back out to every registered remote listener. Incoming requests go to coreImpl, which
 * setCoreImpl must supply first; until then each request returns LiveUtils.buildNullRet(). Results
 * flow the other way through the static callBack stub, obtained via getLiveCallBack. Its methods
 * wrap each event in a ServiceCallbackWrapper and replay it on every listener registered through
 * setImpl. The constructor publishes itself in INSTANCE, which is how the static stub finds the
 * listener list, so the most recently constructed instance receives all events.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.ECLiveChatRoomMemberInfoBuilder;
import com.yuntongxun.ecsdk.ECLiveControlOption;
import com.yuntongxun.ecsdk.ECLiveNotifyWrapper;
import com.yuntongxun.ecsdk.core.ISubCallBack;
import com.yuntongxun.ecsdk.core.LiveUtils;
import com.yuntongxun.ecsdk.core.NativeLiveChatRoomImpl;
import com.yuntongxun.ecsdk.core.debug.ECLogger;

/**
 * Also implements ISubCallBack, whose call entry point is ignored here.
 */
public class LiveServiceRPC extends ILiveChatRoom.Stub implements ISubCallBack {

    static final String TAG = ECLogger.getLogger(LiveServiceRPC.class);

    /**
     * Native backend. It stays null until setCoreImpl receives a non-null value, and every request
     * method checks it before delegating.
     */
    private NativeLiveChatRoomImpl coreImpl;
    /**
     * Remote listeners registered by setImpl; RemoteCallbackList drops entries whose hosting
     * process has died.
     */
    final RemoteCallbackList<ILiveChatRoomCallBack> mCallbackList = new RemoteCallbackList<ILiveChatRoomCallBack>();

    /**
     * The last constructed instance, read by the static callback stub to reach mCallbackList;
     * while it is null, events are discarded.
     */
    static LiveServiceRPC INSTANCE;

    /**
     * Shared by all instances because it is static. Each override captures its arguments in final
     * locals so the anonymous wrapper can forward them unchanged to every listener.
     */
    private static final ILiveChatRoomCallBack callBack = new com.yuntongxun.ecsdk.core.service.ILiveChatRoomCallBack.Stub() {
        @Override
        public void enterChatroom(final int reason, final int state,
                final String info) {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public void call(ILiveChatRoomCallBack cb)
                        throws RemoteException {
                    cb.enterChatroom(reason, state, info);
                }
            });
        }

        @Override
        public void exitChatroom(final int reason, final int result) {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public void call(ILiveChatRoomCallBack cb)
                        throws RemoteException {
                    cb.exitChatroom(reason, result);
                }
            });
        }

        @Override
        public void fetchChatroomMembers(final int reason, final int result,
                final String info) {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public void call(ILiveChatRoomCallBack cb)
                        throws RemoteException {
                    cb.fetchChatroomMembers(reason, result, info);
                }
            });
        }

        @Override
        public void fetchChatroomInfo(final int reason, final int result,
                final String info) {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public void call(ILiveChatRoomCallBack cb)
                        throws RemoteException {
                    cb.fetchChatroomInfo(reason, result, info);
                }
            });
        }
        @Override
        public void updateChatroomInfo(final int reason, final int result) {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public void call(ILiveChatRoomCallBack cb)
                        throws RemoteException {
                    cb.updateChatroomInfo(reason, result);
                }
            });
        }

        // 操作成员
        @Override
        public void updateMemberOption(final int reason, final int result) {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public void call(ILiveChatRoomCallBack cb)
                        throws RemoteException {
                    cb.updateMemberOption(reason, result);
                }
            });
        }

        // 发送会议消息的回调
        @Override
        public void sendChatRoomMessage(final int reason, final int result) {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public void call(ILiveChatRoomCallBack cb)
                        throws RemoteException {
                    cb.sendChatRoomMessage(reason, result);
                }
            });
        }

        // Carries only an info string, unlike the other events, which pass reason and result
        // codes.
        @Override
        public void Chatroom_ReceiveNoVersionMessage(final String info) {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public void call(ILiveChatRoomCallBack cb)
                        throws RemoteException {
                    cb.Chatroom_ReceiveNoVersionMessage(info);
                }
            });
        }

        @Override
        public void updateMyChatroomMemberInfo(final int reason, final int result) {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public void call(ILiveChatRoomCallBack cb)
                        throws RemoteException {
                    cb.updateMyChatroomMemberInfo(reason, result);
                }
            });
        }

        @Override
        public void kickMember(final int reason, final int result) {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public void call(ILiveChatRoomCallBack cb)
                        throws RemoteException {
                    cb.kickMember(reason, result);
                }
            });

        }

        @Override
        public void updateChatRoomMemberRole(final int reason, final int result) {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public void call(ILiveChatRoomCallBack cb)
                        throws RemoteException {
                    cb.updateChatRoomMemberRole(reason, result);
                }
            });

        }

        // Synchronized on the stub so two native events never overlap a broadcast, since
        // RemoteCallbackList allows only one beginBroadcast at a time until finishBroadcast is
        // called.
        private synchronized void broadcastCallback(ServiceCallbackWrapper wrapper) {
            LiveServiceRPC rpc = LiveServiceRPC.INSTANCE;
            RemoteCallbackList<ILiveChatRoomCallBack> broadcastList = rpc == null ?
                    null : rpc.mCallbackList;
            if (broadcastList == null) {
                return;
            }
            // beginBroadcast snapshots the current listeners and returns the snapshot size, so a
            // listener registered during the loop waits for the next event.
            int nums = broadcastList.beginBroadcast();
            try {
                for (int index = 0; index < nums; index++) {
                    try {
                        ILiveChatRoomCallBack recipient = broadcastList.getBroadcastItem(index);
                        // A RemoteException from one listener is swallowed so the remaining
                        // listeners still get the event; a RuntimeException is logged and likewise
                        // skipped.
                        wrapper.call(recipient);
                    } catch (RemoteException e) {
                        // The RemoteCallbackList will take care of removing
                        // the dead object for us.
                    } catch (RuntimeException e) {
                        ECLogger.d(TAG, "Caught RuntimeException in broadcast", e);
                    }
                }
            } finally {
                // Runs in finally so the snapshot is released even if the loop throws; otherwise
                // the next beginBroadcast would fail.
                broadcastList.finishBroadcast();
            }
        }
    };

    /**
     * One deferred callback invocation, which broadcastCallback applies to each listener in turn.
     */
    public interface ServiceCallbackWrapper {
        void call(ILiveChatRoomCallBack callback) throws RemoteException;
    }
    /**
     * Every request method has the same shape: it returns LiveUtils.buildNullRet() when coreImpl
     * is missing, otherwise it passes the arguments through unchanged and returns the native
     * string result.
     */
    @Override
    public String enterLiveChatRoom(String mRoomName, ECLiveChatRoomMemberInfoBuilder chatroomMember, ECLiveNotifyWrapper tcpOut) {
        if(check(coreImpl)) {
            return LiveUtils.buildNullRet();
        }
        return coreImpl.enterLiveChatRoom(mRoomName, chatroomMember, tcpOut);
    }

    @Override
    public String exitLiveChatRoom(String mRoomName, ECLiveNotifyWrapper tcpOut) {
        if(check(coreImpl)) {
            return LiveUtils.buildNullRet();
        }
        return coreImpl.exitLiveChatRoom(mRoomName, tcpOut);
    }

    @Override
    public String queryLiveChatRoomInfo(String mRoomName) {
        if(check(coreImpl)) {
            return LiveUtils.buildNullRet();
        }
        return coreImpl.queryLiveChatRoomInfo(mRoomName);
    }

    /**
     * start and count are forwarded without range checks, so any paging limits are applied by
     * coreImpl.
     */
    @Override
    public String queryChatRoomMembers(String roomName, String type, int start, int count) {
        if(check(coreImpl)) {
            return LiveUtils.buildNullRet();
        }
        return coreImpl.queryChatRoomMembers(roomName, type, start, count);
    }

    @Override
    public String updateRoomInfo(String mRoomName, String roomName, String roomDefine, String announcement, int count, ECLiveNotifyWrapper tcpOut) {
        if(check(coreImpl)) {
            return LiveUtils.buildNullRet();
        }
        return coreImpl.updateRoomInfo(mRoomName, roomName, roomDefine, announcement, count, tcpOut);
    }

    @Override
    public String updateSelfInfo(String mRoomName, String nickName, String info) {
        if(check(coreImpl)) {
            return LiveUtils.buildNullRet();
        }
        return coreImpl.updateSelfInfo(mRoomName, nickName, info);
    }

    @Override
    public String updateMemberState(String mRoomName, String member, ECLiveControlOption liveOption, ECLiveNotifyWrapper tcpOut) {
        if(check(coreImpl)) {
            return LiveUtils.buildNullRet();
        }
        return coreImpl.updateMemberState(mRoomName, member, liveOption, tcpOut);
    }

    @Override
    public String updateMemberRole(String mRoomName, String member, int role, ECLiveNotifyWrapper tcpOut) {
        if(check(coreImpl)) {
            return LiveUtils.buildNullRet();
        }
        return coreImpl.updateMemberRole(mRoomName, member, role, tcpOut);
    }

    @Override
    public String kickMember(String mRoomName, String member, ECLiveNotifyWrapper tcpOut) {
        if(check(coreImpl)) {
            return LiveUtils.buildNullRet();
        }
        return coreImpl.kickMember(mRoomName, member, tcpOut);
    }

    @Override
    public String sendMessage(int type, String mRoomName, String to, String content, boolean noticeBroadcast, String attach) {
        if(check(coreImpl)) {
            return LiveUtils.buildNullRet();
        }
        return coreImpl.sendMessage(type, mRoomName, to, content, noticeBroadcast, attach);
    }

    /**
     * RemoteCallbackList keys entries on the listener's binder, so registering the same listener
     * again leaves a single entry, and the entry is removed when its process dies.
     */
    @Override
    public void setImpl(ILiveChatRoomCallBack iPublishCallback) {
        mCallbackList.register(iPublishCallback);
    }

    /**
     * Removal is also keyed on the listener's binder, so a different proxy for the same remote
     * object still matches.
     */
    @Override
    public void unImpl(ILiveChatRoomCallBack iPublishCallback) {
        mCallbackList.unregister(iPublishCallback);
    }

    @Override
    public void call(int methodId, int p1, int p2) {
        // No-op.
    }

    /**
     * Logs and returns true when the impl is absent, so callers return early; false means
     * delegation may proceed.
     */
    private boolean check(NativeLiveChatRoomImpl coreImpl2) {
        if(coreImpl2 == null) {
            LiveUtils.e(TAG, "operation check begin found impl is null");
            return true;
        }
        return false;
    }

    /**
     * Overwrites INSTANCE, so from now on events broadcast by the static stub go to this
     * instance's listener list.
     */
    public LiveServiceRPC() {
        INSTANCE = this;
    }

    /**
     * A null argument is logged and ignored, leaving any earlier impl in place.
     */
    public void setCoreImpl(NativeLiveChatRoomImpl coreImpl) {
        if(coreImpl == null) {
            ECLogger.e(TAG, "setCoreImpl found none");
            return;
        }else{
            ECLogger.d(TAG, "setCoreImpl for liveRpc Object");
        }
        this.coreImpl = coreImpl;
    }

    /**
     * Returns the same static stub for every instance; events sent to it reach the listeners of
     * whichever instance INSTANCE currently holds.
     */
    public ILiveChatRoomCallBack getLiveCallBack() {
        return callBack;
    }
}
