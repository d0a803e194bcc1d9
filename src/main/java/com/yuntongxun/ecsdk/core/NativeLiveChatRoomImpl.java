/*
 * The live chat-room part of the SDK core on the native engine (ILiveChatRoomNative): each request
 * of the chat-room service goes to the engine with its builders spread into plain values, and
 * answers with the engine's serial-number string. The engine's answers and room messages come back
 * to onLiveChatRoomCallBack, which hands each to the ILiveChatRoomCallBack set with setCallBack,
 * by the name of the callback method the engine gives.
 */
package com.yuntongxun.ecsdk.core;

import android.os.RemoteException;

import com.yuntongxun.ecsdk.ECLiveChatRoomMemberInfoBuilder;
import com.yuntongxun.ecsdk.ECLiveControlOption;
import com.yuntongxun.ecsdk.ECLiveNotifyWrapper;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.jni.ILiveChatRoomNative;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.service.ILiveChatRoomCallBack;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NativeLiveChatRoomImpl {

    private static final String TAG = ECLogger.getLogger(NativeLiveChatRoomImpl.class);

    private volatile ILiveChatRoomCallBack mCallBack;

    private NativeLiveChatRoomImpl() {
    }

    /** A new chat-room part, registered with the engine for its answers. */
    public static NativeLiveChatRoomImpl init() {
        NativeLiveChatRoomImpl impl = new NativeLiveChatRoomImpl();
        ILiveChatRoomNative.setLiveChatRoomCallBackParams(impl, "onLiveChatRoomCallBack",
                "(Ljava/lang/String;IILjava/lang/String;)V");
        return impl;
    }

    public void setCallBack(ILiveChatRoomCallBack callBack) {
        mCallBack = callBack;
    }

    private static String ext(ECLiveNotifyWrapper notify) {
        return notify == null ? "" : ECSDKUtils.nullAsNil(notify.getNotifyExt());
    }

    private static int option(ECLiveNotifyWrapper notify) {
        return notify == null ? 1 : notify.getOption();
    }

    public String enterLiveChatRoom(String roomId, ECLiveChatRoomMemberInfoBuilder member, ECLiveNotifyWrapper notify) {
        return ILiveChatRoomNative.enterLiveChatRoom(ECSDKUtils.nullAsNil(roomId),
                member == null ? "" : ECSDKUtils.nullAsNil(member.getNickName()),
                member == null ? "" : ECSDKUtils.nullAsNil(member.getInfoExt()), ext(notify), option(notify));
    }

    public String exitLiveChatRoom(String roomId, ECLiveNotifyWrapper notify) {
        return ILiveChatRoomNative.exitLiveChatRoom(ECSDKUtils.nullAsNil(roomId), ext(notify), option(notify));
    }

    public String queryLiveChatRoomInfo(String roomId) {
        return ILiveChatRoomNative.queryLiveChatRoomInfo(ECSDKUtils.nullAsNil(roomId));
    }

    public String queryChatRoomMembers(String roomId, String type, int start, int count) {
        return ILiveChatRoomNative.queryChatRoomMembers(ECSDKUtils.nullAsNil(roomId), ECSDKUtils.nullAsNil(type), start, count);
    }

    public String updateRoomInfo(String roomId, String roomName, String roomDefine, String announcement, int count,
                                 ECLiveNotifyWrapper notify) {
        return ILiveChatRoomNative.updateRoomInfo(ECSDKUtils.nullAsNil(roomId), ECSDKUtils.nullAsNil(roomName),
                ECSDKUtils.nullAsNil(roomDefine), ECSDKUtils.nullAsNil(announcement), count, ext(notify), option(notify));
    }

    public String updateSelfInfo(String roomId, String nickName, String infoExt) {
        return ILiveChatRoomNative.updateSelfInfo(ECSDKUtils.nullAsNil(roomId), ECSDKUtils.nullAsNil(nickName),
                ECSDKUtils.nullAsNil(infoExt));
    }

    public String updateMemberState(String roomId, String member, ECLiveControlOption option, ECLiveNotifyWrapper notify) {
        return ILiveChatRoomNative.updateMemberState(ECSDKUtils.nullAsNil(roomId), ECSDKUtils.nullAsNil(member),
                option == null ? 0 : option.muteDuration, option == null ? 0 : option.state, ext(notify), option(notify));
    }

    public String updateMemberRole(String roomId, String member, int role, ECLiveNotifyWrapper notify) {
        return ILiveChatRoomNative.updateMemberRole(ECSDKUtils.nullAsNil(roomId), ECSDKUtils.nullAsNil(member), role,
                ext(notify), option(notify));
    }

    public String kickMember(String roomId, String member, ECLiveNotifyWrapper notify) {
        return ILiveChatRoomNative.kickMember(ECSDKUtils.nullAsNil(roomId), ECSDKUtils.nullAsNil(member), ext(notify),
                option(notify));
    }

    public String sendMessage(int type, String roomId, String to, String content, boolean noticeBroadcast, String attach) {
        return ILiveChatRoomNative.sendMessage(type, ECSDKUtils.nullAsNil(roomId), ECSDKUtils.nullAsNil(to),
                ECSDKUtils.nullAsNil(content), noticeBroadcast, ECSDKUtils.nullAsNil(attach));
    }

    /** Called by the engine for every chat-room answer and room message. */
    public void onLiveChatRoomCallBack(String event, int serialNum, int code, String info) {
        ILiveChatRoomCallBack callBack = mCallBack;
        if (callBack == null || event == null) {
            ECLogger.e(TAG, "chat-room event %s dropped, no callback", event);
            return;
        }
        try {
            if ("Chatroom_ReceiveNoVersionMessage".equals(event)) {
                callBack.Chatroom_ReceiveNoVersionMessage(info);
                return;
            }
            Method withInfo = find(event, true);
            if (withInfo != null) {
                withInfo.invoke(callBack, serialNum, code, info);
                return;
            }
            Method plain = find(event, false);
            if (plain != null) {
                plain.invoke(callBack, serialNum, code);
            } else {
                ECLogger.e(TAG, "unknown chat-room event " + event);
            }
        } catch (IllegalAccessException | InvocationTargetException | RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "chat-room event " + event + " failed");
        }
    }

    private static Method find(String name, boolean withInfo) {
        try {
            return withInfo ? ILiveChatRoomCallBack.class.getMethod(name, int.class, int.class, String.class)
                    : ILiveChatRoomCallBack.class.getMethod(name, int.class, int.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
