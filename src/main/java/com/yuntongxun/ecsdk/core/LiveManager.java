/*
 * Bridges the public live chat room API to a remote ILiveChatRoom service and routes the service's
 * asynchronous replies back to application listeners on the UI thread. Each request method checks
 * its arguments, runs the validators, and then calls the service. If the service accepts the
 * request, it returns a serial number, and the listener is stored in CallBackMgr under that
 * number. If the service refuses the request or throws a RemoteException, the listener gets the
 * error after a 500 ms delay. The Binder stub registered in the constructor receives results keyed
 * by serial number and hands each one to the matching call or handle method, which looks up the
 * stored entry and posts the listener call. Pushed room messages and notifications come through
 * the same stub and go to the single OnLiveChatRoomListener set by the application.
 */
package com.yuntongxun.ecsdk.core;

import android.os.RemoteException;
import android.text.TextUtils;

import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECLiveCallBack;
import com.yuntongxun.ecsdk.ECLiveChatRoom;
import com.yuntongxun.ecsdk.ECLiveChatRoomManager;
import com.yuntongxun.ecsdk.ECLiveChatRoomMember;
import com.yuntongxun.ecsdk.ECLiveChatRoomMemberInfoBuilder;
import com.yuntongxun.ecsdk.ECLiveChatRoomModifyBuilder;
import com.yuntongxun.ecsdk.ECLiveControlOption;
import com.yuntongxun.ecsdk.ECLiveEnums;
import com.yuntongxun.ecsdk.ECLiveNotifyWrapper;
import com.yuntongxun.ecsdk.ECLiveSearchMembersConditionBuilder;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.OnLiveChatRoomListener;
import com.yuntongxun.ecsdk.core.base.im.IMNativeObject;
import com.yuntongxun.ecsdk.core.debug.DebuggerTrace;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.model.CallBackMgr;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.service.ILiveChatRoom;
import com.yuntongxun.ecsdk.core.service.ILiveChatRoomCallBack;
import com.yuntongxun.ecsdk.core.setup.FilterProtocol;
import com.yuntongxun.ecsdk.core.valid.ECLiveChatRoomMemberInfoValid;
import com.yuntongxun.ecsdk.core.valid.ECLiveSearchMembersConditionValid;
import com.yuntongxun.ecsdk.core.valid.ECNotifyValid;
import com.yuntongxun.ecsdk.core.valid.IValidation;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.ecsdk.livechatroom.ECLiveChatRoomNotification;
import com.yuntongxun.ecsdk.parser.ECLiveMsg;
import com.yuntongxun.ecsdk.parser.ECLiveParserRouter;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no per-room state: every request is tied to its reply only by the serial number kept in
 * CallBackMgr, so requests to several rooms may be in flight at once.
 */
public class LiveManager implements ECLiveChatRoomManager {

    /**
     * Binder stub handed to the service with setImpl; its methods run on the Binder thread and
     * only forward to this class, which moves every listener call onto the UI thread.
     */
    private final ILiveChatRoomCallBack roomCallBack = new  ILiveChatRoomCallBack.Stub() {
        @Override
        public void Chatroom_ReceiveNoVersionMessage(String msg) {
            // Entry point for pushed traffic that is not a reply to a request: both room messages
            // and notifications arrive here as a raw string.
            handleNoVersionMessage(msg);
        }

        @Override
        public void enterChatroom(int serialNum, int reason, String msg) {
            // The third argument is the service's payload for a join; callEnterRoom parses both
            // the room and the member from it.
            callEnterRoom(serialNum, reason, msg);
        }

        @Override
        public void sendChatRoomMessage(int serialNum, int result) {
            callSendMessage(serialNum, result);
        }

        @Override
        public void exitChatroom(int serialNum, int result) {
            callExitRoom(serialNum, result);
        }

        @Override
        public void updateChatroomInfo(int serialNum, int result) {
            callUpdateChatRoom(serialNum, result);
        }

        @Override
        public void updateChatRoomMemberRole(int serialNum, int result) {
            callUpdateRole(serialNum, result);
        }

        @Override
        public void updateMyChatroomMemberInfo(int serialNum, int result) {
            callUpdateSelf(serialNum, result);
        }

        @Override
        public void fetchChatroomInfo(int serialNum, int result, String jsonData) {
            // jsonData is parsed by callChatRoomInfo into an ECLiveChatRoom, whatever the result
            // code.
            callChatRoomInfo(serialNum, result, jsonData);
        }

        @Override
        public void fetchChatroomMembers(int serialNum, int result, String jsonData) {
            // One service callback serves both the single-member query and the member-list query;
            // callQueryMembers tells them apart by the stored listener's type.
            callQueryMembers(serialNum, result, jsonData);
        }

        @Override
        public void kickMember(int serialNum, int result) {
            // Kick replies go to handleKickMember, which follows the same lookup-and-post pattern
            // as the call methods.
            handleKickMember(serialNum, result);
        }

        @Override
        public void updateMemberOption(int serialNum, int result) {
            // Shared by forbidLiveChatRoomMember and dfriendLiveChatRoomMember, since both send
            // updateMemberState.
            callUpdateMemberOption(serialNum, result);
        }

    };

    public static final String TAG = ECLogger.getLogger(LiveManager.class);
    /**
     * Remote service that every request goes through; set once in the constructor and never
     * replaced.
     */
    private ILiveChatRoom iLiveChatRoom;

    /**
     * The service must be non-null. A null service throws IllegalArgumentException, which the
     * RemoteException catch does not intercept, so it reaches the caller. The stub is registered
     * here, before any request can be made, so that replies always have a route back.
     */
    public LiveManager(ILiveChatRoom iImpl) {
        try {
            this.iLiveChatRoom = iImpl;
            if (iLiveChatRoom != null) {
                iLiveChatRoom.setImpl(roomCallBack);
                LiveUtils.d(TAG, "init livechatroommanager success");
            } else {
                throw new IllegalArgumentException("ILiveManager null");
            }
        } catch (RemoteException e) {

        }
    }

    /**
     * Reports a validator's own error. The listener is called at once on the caller's thread,
     * unlike service failures, which are posted to the UI after 500 ms.
     */
    private void callBackError(ISubListener listener ,ValidationException valid) {
        printParamError();
        if(listener != null) {
            listener.onResult(valid.getError());
        }
    }

    /**
     * Reports missing or empty arguments with error code 170012, synchronously on the caller's
     * thread; a null listener gets only the log line.
     */
    private void callBackParamNull(ISubListener listener) {
        printParamError();
        if(listener != null) {
            listener.onResult(ECSDKUtils.buildError(170012));
        }
    }

    /**
     * The single receiver for pushed messages and notifications, read by handleMessage and
     * handleNoticeMessage. While it is null, inbound traffic is logged and dropped.
     */
    OnLiveChatRoomListener roomListener;

    /**
     * 查询直播聊天室信息
     *
     * @param roomId                 聊天室ID,用于查询信息的聊天室ID
     * @param onQueryChatRoomListener 查询直播聊天室信息
     * @see ECLiveCallBack.OnQueryLiveChatRoomInfoListener
     */
    @Override
    public void queryLiveChatRoomInfo(final String roomId, ECLiveCallBack.OnQueryLiveChatRoomInfoListener onQueryChatRoomListener) {
        // A null or empty roomId skips the service and goes straight to callBackParamNull.
        if (!TextUtils.isEmpty(roomId)) {
            int ret;
            try {
                // RetValueSerialNumber wraps the service's return; isRetTrue means the request was
                // accepted and a serial number was assigned.
                RetValueSerialNumber retValueSerialNumber = RetValueSerialNumber.from(iLiveChatRoom.queryLiveChatRoomInfo(roomId));
                if (retValueSerialNumber.isRetTrue()) {
                    // The listener is parked under the serial number; callChatRoomInfo later
                    // removes it when fetchChatroomInfo arrives with the same number. Returning
                    // here means the listener is never called synchronously on success.
                    CallBackMgr.putServiceCallback(retValueSerialNumber, new CallBackMgr.ServiceCallbackEntry(roomId, onQueryChatRoomListener));
                    return;
                }
                // The service refused the request, so its return value is reported to the listener
                // as an error code.
                ret = retValueSerialNumber.getRetvalue();
            } catch (RemoteException e) {
                LiveUtils.printfError(TAG, e,
                        "get RemoteException on queryLiveChatRoomInfo");
                // A failed remote call is reported with error code 170013, which every request
                // method in this class uses for RemoteException.
                ret = 170013;
            }
            if (onQueryChatRoomListener != null) {
                final int finalRet = ret;
                final ECError ecError = ECSDKUtils.buildError(finalRet);
                // The immediate failure is delivered 500 ms later on the UI thread, so the caller
                // always receives the result asynchronously, as it would for a real reply.
                ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                    @Override
                    public void run() {
                        onQueryChatRoomListener.onResult(ecError);
                    }
                }, 500);
            }

        } else {
            callBackParamNull(onQueryChatRoomListener);
        }

    }

    /**
     * 创建用户进入直播聊天室
     *
     * @param roomId                  聊天室ID,用于加入聊天室的ID
     * @param infoBuilder             ECLiveChatRoomMemberInfoBuilder
     * @param notifyWrapper           通知
     * @param enterChatRoomListener   创建用户进入直播聊天室
     * @see ECLiveCallBack.OnEnterLiveChatRoomListener
     */
    @Override
    public void joinLiveChatRoom(String roomId, ECLiveChatRoomMemberInfoBuilder infoBuilder, ECLiveNotifyWrapper notifyWrapper, ECLiveCallBack.OnEnterLiveChatRoomListener enterChatRoomListener) {
        // All three arguments must be present, and the roomId must not be null or empty; otherwise
        // the listener gets error 170012.
        if (!ECSDKUtils.isNullOrNil(roomId) && infoBuilder != null && notifyWrapper != null) {
            IValidation infoValid = new ECLiveChatRoomMemberInfoValid(infoBuilder);
            try {
                // Member info is validated before the notify wrapper, so when both are bad, only
                // the member-info error is reported.
                infoValid.check();
            } catch (ValidationException valid) {
                // A ValidationException whose isError is false does not stop the join; the code
                // falls through to the next check.
                if (valid.isError()) {
                    callBackError(enterChatRoomListener, valid);
                    return;
                }
            }

            IValidation notifyValid = new ECNotifyValid(notifyWrapper);
            try {
                // Same rule as the member-info check: only an exception whose isError is true
                // aborts the request.
                notifyValid.check();
            } catch (ValidationException valid) {
                if (valid.isError()) {
                    callBackError(enterChatRoomListener, valid);
                    return;
                }
            }

            int ret;
            try {
                RetValueSerialNumber result = RetValueSerialNumber.from(iLiveChatRoom.enterLiveChatRoom(roomId, infoBuilder, notifyWrapper));
                if (result.isRetTrue()) {
                    // roomId is kept as the entry's arg because callEnterRoom copies it into the
                    // member it parses from the reply.
                    CallBackMgr.putServiceCallback(result, new CallBackMgr.ServiceCallbackEntry(roomId, enterChatRoomListener));
                    return;
                }
                ret = result.getRetvalue();
            } catch (RemoteException e) {
                LiveUtils.printfError(TAG, e,
                        "get RemoteException on enterLiveChatRoom");
                ret = 170013;
            }
            if (enterChatRoomListener != null) {
                final int finalRet = ret;
                final ECError ecError = ECSDKUtils.buildError(finalRet);
                ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                    @Override
                    public void run() {
                        // On an immediate failure, no room or member exists yet, so both are
                        // passed as null.
                        enterChatRoomListener.onEnterResult(ecError, null, null);
                    }
                }, 500);
            }
        } else {
            callBackParamNull(enterChatRoomListener);
        }
    }

    /**
     * 用户修改自己在聊天室中的信息
     * @param roomId         聊天室ID
     * @param infoBuilder    ECLiveChatRoomMemberInfoBuilder
     * @param updateSelfInfoListener 用户修改自己在聊天室中的信息
     * @see ECLiveCallBack.OnUpdateSelfInfoListener
     */
    @Override
    public void modifyLiveChatRoomSelfInfo(String roomId, ECLiveChatRoomMemberInfoBuilder infoBuilder, ECLiveCallBack.OnUpdateSelfInfoListener updateSelfInfoListener) {
        // Unlike joining, this path runs no validator; only an empty roomId or a null builder is
        // rejected.
        if (!TextUtils.isEmpty(roomId) && infoBuilder != null) {

            // Both builder fields go through LiveUtils.filter before reaching the service; the
            // room id is sent as given.
            String nickName = LiveUtils.filter(infoBuilder.nickName);
            String infoExt = LiveUtils.filter(infoBuilder.infoExt);
            int ret;
            try {
                RetValueSerialNumber result = RetValueSerialNumber.from(iLiveChatRoom.updateSelfInfo(roomId, nickName, infoExt));
                if (result.isRetTrue()) {
                    // Completed by callUpdateSelf when updateMyChatroomMemberInfo arrives with
                    // this serial number.
                    CallBackMgr.putServiceCallback(result, new CallBackMgr.ServiceCallbackEntry(roomId, updateSelfInfoListener));
                    return;
                }
                ret = result.getRetvalue();
            } catch (RemoteException e) {
                LiveUtils.printfError(TAG, e,
                        "get RemoteException on modifySelfInfo");
                ret = 170013;
            }
            if (updateSelfInfoListener != null) {
                final int finalRet1 = ret;
                final ECError ecError = ECSDKUtils.buildError(finalRet1);
                ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                    @Override
                    public void run() {
                        updateSelfInfoListener.onResult(ecError);
                    }
                }, 500);
            }
        } else {
            callBackParamNull(updateSelfInfoListener);
        }
    }

    /**
     * Looks up the entry for the serial number. If the entry is missing, or its listener is null
     * or of another type, nothing is posted and only an error is logged. The result code becomes
     * an ECError on the UI thread, with no delay, because the reply is already asynchronous.
     */
    final void callUpdateSelf(final int serialNum, final int result) {
        final CallBackMgr.ServiceCallbackEntry callback = CallBackMgr.getServiceCallback(serialNum);
        if (callback != null && callback.listener instanceof ECLiveCallBack.OnUpdateSelfInfoListener) {
            final ECLiveCallBack.OnUpdateSelfInfoListener listener = (ECLiveCallBack.OnUpdateSelfInfoListener) callback.listener;
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onResult(ECSDKUtils.buildError(result));
                }
            });
            ECLogger.d(TAG, "notify UI success serialNum %d", serialNum);
        } else ECLogger.e(TAG, "notify UI error callback null");
    }

    /**
     * Same lookup-and-post pattern as callUpdateSelf, for replies to modifyLiveChatRoomMemberRole.
     */
    final void callUpdateRole(final int serialNum, final int result) {
        final CallBackMgr.ServiceCallbackEntry callback = CallBackMgr.getServiceCallback(serialNum);
        if (callback != null && callback.listener instanceof ECLiveCallBack.OnControlMemberRoleListener) {
            final ECLiveCallBack.OnControlMemberRoleListener listener = (ECLiveCallBack.OnControlMemberRoleListener) callback.listener;
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onResult(ECSDKUtils.buildError(result));
                }
            });
            ECLogger.d(TAG, "notify UI success serialNum %d", serialNum);
        } else ECLogger.e(TAG, "notify UI error callback null");
    }

    /**
     * Delivers the result of modifyLiveChatRoomInfo; the instanceof check keeps a stray serial
     * number from reaching a listener of the wrong type.
     */
    final void callUpdateChatRoom(final int serialNum, final int result) {
        final CallBackMgr.ServiceCallbackEntry callback = CallBackMgr.getServiceCallback(serialNum);
        if (callback != null && callback.listener instanceof ECLiveCallBack.OnUpdateLiveChatRoomListener) {
            final ECLiveCallBack.OnUpdateLiveChatRoomListener listener = (ECLiveCallBack.OnUpdateLiveChatRoomListener) callback.listener;
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onResult(ECSDKUtils.buildError(result));
                }
            });
            ECLogger.d(TAG, "notify UI success serialNum %d", serialNum);
        } else ECLogger.e(TAG, "notify UI error callback null");
    }

    /**
     * Delivers the result of exitLiveChatRoom to the stored exit listener.
     */
    final void callExitRoom(final int serialNum, final int result) {
        final CallBackMgr.ServiceCallbackEntry callback = CallBackMgr.getServiceCallback(serialNum);
        if (callback != null && callback.listener instanceof ECLiveCallBack.OnExitLiveChatRoomListener) {
            final ECLiveCallBack.OnExitLiveChatRoomListener listener = (ECLiveCallBack.OnExitLiveChatRoomListener) callback.listener;
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onResult(ECSDKUtils.buildError(result));
                }
            });
            ECLogger.d(TAG, "notify UI success serialNum %d", serialNum);
        } else ECLogger.e(TAG, "notify UI error callback null");
    }

    /**
     * The payload is parsed before the lookup, so the parsed room and member are handed over
     * whatever the result code is.
     */
    final void callEnterRoom(final int serialNum, final int result, final String extInfo) {
        final ECLiveChatRoom room = LiveUtils.parseLiveChatRoom(extInfo);
        final ECLiveChatRoomMember member = LiveUtils.parseMember(extInfo);
        final CallBackMgr.ServiceCallbackEntry callback = CallBackMgr.getServiceCallback(serialNum);
        if (callback != null && callback.listener instanceof ECLiveCallBack.OnEnterLiveChatRoomListener) {
            final ECLiveCallBack.OnEnterLiveChatRoomListener listener = (ECLiveCallBack.OnEnterLiveChatRoomListener) callback.listener;
            // The room id comes from the request, not from the payload, and is written onto the
            // parsed member before it reaches the listener.
            member.roomId = callback.arg;
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onEnterResult(ECSDKUtils.buildError(result), room, member);
                }
            });

            ECLogger.d(TAG, "notify UI All success serialNum %d", serialNum);
        } else ECLogger.e(TAG, "notify UI error callback null");
    }


    /**
     * Parses extInfo into an ECLiveChatRoom and passes it with the result to onQueryLiveChatRoom;
     * the listener must check the error before using the room.
     */
    final void callChatRoomInfo(final int serialNum, final int result, final String extInfo) {
        final ECLiveChatRoom room = LiveUtils.parseLiveChatRoom(extInfo);
        final CallBackMgr.ServiceCallbackEntry callback = CallBackMgr.getServiceCallback(serialNum);
        if (callback != null && callback.listener instanceof ECLiveCallBack.OnQueryLiveChatRoomInfoListener) {
            final ECLiveCallBack.OnQueryLiveChatRoomInfoListener listener = (ECLiveCallBack.OnQueryLiveChatRoomInfoListener) callback.listener;
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onQueryLiveChatRoom(ECSDKUtils.buildError(result), room);
                }
            });
            ECLogger.d(TAG, "notify UI success serialNum %d", serialNum);
        } else ECLogger.e(TAG, "notify UI error callback null");
    }


    /**
     * 创建用户退出直播聊天室
     * @param roomId                 聊天室ID,用于退出聊天室的ID
     * @param enterChatRoomListener 创建用户退出直播聊天室
     * @see ECLiveCallBack.OnExitLiveChatRoomListener
     */
    @Override
    public void exitLiveChatRoom(String roomId, ECLiveNotifyWrapper notifyWrapper, ECLiveCallBack.OnExitLiveChatRoomListener enterChatRoomListener) {
        // Needs a non-empty roomId and a notify wrapper, which is validated before the service is
        // called.
        if (!TextUtils.isEmpty(roomId) && notifyWrapper != null) {

            IValidation notifyValid = new ECNotifyValid(notifyWrapper);
            try {
                notifyValid.check();
            } catch (ValidationException valid) {
                if (valid.isError()) {
                    callBackError(enterChatRoomListener, valid);
                    return;
                }
            }

            int ret;
            try {
                RetValueSerialNumber result = RetValueSerialNumber.from(iLiveChatRoom.exitLiveChatRoom(roomId, notifyWrapper));
                if (result.isRetTrue()) {
                    // Although the parameter is named enterChatRoomListener, it is an exit
                    // listener, and callExitRoom only accepts that type when the reply comes back.
                    CallBackMgr.putServiceCallback(result, new CallBackMgr.ServiceCallbackEntry(roomId, enterChatRoomListener));
                    return;
                }
                ret = result.getRetvalue();
            } catch (RemoteException e) {
                LiveUtils.printfError(TAG, e,
                        "get RemoteException on exitLiveChatRoom");
                ret = 170013;
            }
            if (enterChatRoomListener != null) {
                final int finalRet = ret;
                final ECError ecError = ECSDKUtils.buildError(finalRet);
                ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                    @Override
                    public void run() {
                        enterChatRoomListener.onResult(ecError);
                    }
                }, 500);
            }
        } else {
            callBackParamNull(enterChatRoomListener);
        }
    }

    /*
          查询聊天室用户信息
         */

    /**
     * 查询直播聊天室单个成员信息
     *
     * @param roomId                 聊天室ID
     * @param userId                 查询的用户ID
     * @param onQueryChatRoomListener 查询直播聊天室单个成员信息
     * @see ECLiveCallBack.OnQuerySingleLiveChatRoomMembersListener
     */
    @Override
    public void queryLiveChatRoomMember(String roomId, String userId, ECLiveCallBack.OnQuerySingleLiveChatRoomMembersListener onQueryChatRoomListener) {

        // Both ids must be present. This uses the same service call as the list query, with fixed
        // arguments 2 and 1 where the list query passes 1 and the page size; the reply is told
        // apart by the stored listener's type.
        if (!ECSDKUtils.isNullOrNil(roomId) && !ECSDKUtils.isNullOrNil(userId)) {
            int ret;
            try {
                RetValueSerialNumber result = RetValueSerialNumber.from(iLiveChatRoom.queryChatRoomMembers(roomId, userId, 2, 1));
                if (result.isRetTrue()) {
                    // Stored under roomId; callQueryMembers later reduces the parsed list to its
                    // first element for this listener type.
                    CallBackMgr.putServiceCallback(result, new CallBackMgr.ServiceCallbackEntry(roomId, onQueryChatRoomListener));
                    return;
                }
                ret = result.getRetvalue();
            } catch (RemoteException e) {
                LiveUtils.printfError(TAG, e,
                        "get RemoteException on queryLiveChatRoomMember");
                ret = 170013;
            }
            if (onQueryChatRoomListener != null) {
                final int finalRet = ret;
                final ECError ecError = ECSDKUtils.buildError(finalRet);
                ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                    @Override
                    public void run() {
                        onQueryChatRoomListener.onResult(ecError);
                    }
                }, 500);
            }
        } else {
            callBackParamNull(onQueryChatRoomListener);
        }
    }

    /*
    查询聊天室用户信息
     */

    /**
     * 查询直播聊天室成员列表
     *
     * @param roomId                 查询条件
     * @param onQueryChatRoomListener 查询直播聊天室成员列表
     * @see ECLiveCallBack.OnQueryLiveChatRoomMembersListener
     */
    @Override
    public void queryLiveChatRoomMembers(final ECLiveSearchMembersConditionBuilder roomId, final ECLiveCallBack.OnQueryLiveChatRoomMembersListener onQueryChatRoomListener) {
        // The parameter named roomId is the whole search-condition builder; a null builder is
        // reported as a parameter error.
        if (roomId == null) {
            callBackParamNull(onQueryChatRoomListener);
            return;
        } else {

            IValidation validCondition = new ECLiveSearchMembersConditionValid(roomId);
            try {
                // The condition is validated as a whole before its room and user ids are read, so
                // a failing builder never reaches the service.
                validCondition.check();
            } catch (ValidationException valid) {
                if (valid.isError()) {
                    callBackError(onQueryChatRoomListener, valid);
                    return;
                }
            }

            // The ids are filtered after validation; these filtered values, not the builder's raw
            // fields, are sent and stored.
            final String rid = LiveUtils.filter(roomId.getRoomId());
            final String uid = LiveUtils.filter(roomId.getUserId());


            int ret;
            try {
                // pageSize is passed exactly as set on the builder.
                RetValueSerialNumber result = RetValueSerialNumber.from(iLiveChatRoom.queryChatRoomMembers(rid, uid, 1, roomId.pageSize));
                if (result.isRetTrue()) {
                    CallBackMgr.putServiceCallback(result, new CallBackMgr.ServiceCallbackEntry(rid, onQueryChatRoomListener));
                    return;
                }

                ret = result.getRetvalue();
            } catch (RemoteException e) {
                LiveUtils.printfError(TAG, e,
                        "get RemoteException on queryLiveChatRoomMembers");
                ret = 170013;
            }
            if (onQueryChatRoomListener != null) {
                final int finalRet = ret;
                final ECError ecError = ECSDKUtils.buildError(finalRet);
                ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                    @Override
                    public void run() {
                        onQueryChatRoomListener.onResult(ecError);
                    }
                }, 500);
            }
        }
    }

    /*
    踢出聊天室成员
     */

    /**
     * 踢出聊聊天室成员
     *
     * @param roomId                  聊天室ID
     * @param userId                  踢出的用户ID
     * @param notifyWrapper
     * @param enterChatRoomListener  踢出直播聊天室成员
     * @see ECLiveCallBack.OnLiveChatRoomKickMemberListener
     */
    @Override
    public void kickLiveChatRoomMember(String roomId, String userId, ECLiveNotifyWrapper notifyWrapper, ECLiveCallBack.OnLiveChatRoomKickMemberListener enterChatRoomListener) {

        // Room id and user id must both be non-empty and a notify wrapper must be given before the
        // wrapper is validated.
        if (!TextUtils.isEmpty(roomId) && !TextUtils.isEmpty(userId) && notifyWrapper != null) {

            IValidation notifyValid = new ECNotifyValid(notifyWrapper);
            try {
                notifyValid.check();
            } catch (ValidationException valid) {
                if (valid.isError()) {
                    callBackError(enterChatRoomListener, valid);
                    return;
                }
            }

            int ret;
            try {
                RetValueSerialNumber result = RetValueSerialNumber.from(iLiveChatRoom.kickMember(roomId, userId, notifyWrapper));
                if (result.isRetTrue()) {
                    // Completed by handleKickMember when the kickMember reply arrives.
                    CallBackMgr.putServiceCallback(result, new CallBackMgr.ServiceCallbackEntry(roomId, enterChatRoomListener));
                    return;
                }
                ret = result.getRetvalue();
            } catch (RemoteException e) {
                LiveUtils.printfError(TAG, e,
                        "get RemoteException on kickMember");
                ret = 170013;
            }
            if (enterChatRoomListener != null) {
                final int finalRet = ret;
                final ECError ecError = ECSDKUtils.buildError(finalRet);
                ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                    @Override
                    public void run() {
                        enterChatRoomListener.onResult(ecError);
                    }
                }, 500);
            }
        } else {
            callBackParamNull(enterChatRoomListener);
        }
    }

    /**
     * 修改聊天室信息
     *
     * @param modifyBuilder          修改聊天室信息
     * @param notifyWrapper
     * @param updateChatRoomListener 修改聊天室信息
     * @see ECLiveCallBack.OnUpdateLiveChatRoomListener
     */
    @Override
    public void modifyLiveChatRoomInfo(ECLiveChatRoomModifyBuilder modifyBuilder, ECLiveNotifyWrapper notifyWrapper, ECLiveCallBack.OnUpdateLiveChatRoomListener updateChatRoomListener) {

        // Only the builder and the notify wrapper are checked for null here; the builder's fields
        // are read after notify validation.
        if (modifyBuilder != null && notifyWrapper != null ) {

            IValidation notifyValid = new ECNotifyValid(notifyWrapper);
            try {
                notifyValid.check();
            } catch (ValidationException valid) {
                if (valid.isError()) {
                    callBackError(updateChatRoomListener, valid);
                    return;
                }
            }

            String roomId = LiveUtils.filter(modifyBuilder.roomId);
            String nickName = LiveUtils.filter(modifyBuilder.roomName);
            String desc = LiveUtils.filter(modifyBuilder.desc);
            String infoExt = LiveUtils.filter(modifyBuilder.roomExt);
            // mode is passed through unchanged, with no range check in this method.
            int mode = modifyBuilder.mode;

            int ret;
            try {
                // The filtered room id is sent and also used as the callback entry's arg.
                RetValueSerialNumber result = RetValueSerialNumber.from(iLiveChatRoom.updateRoomInfo(roomId, nickName, desc, infoExt, mode, notifyWrapper));
                if (result.isRetTrue()) {
                    CallBackMgr.putServiceCallback(result, new CallBackMgr.ServiceCallbackEntry(roomId, updateChatRoomListener));
                    return;
                }
                ret = result.getRetvalue();
            } catch (RemoteException e) {
                LiveUtils.printfError(TAG, e,
                        "get RemoteException on modifyLiveChatRoom");
                ret = 170013;
            }
            if (updateChatRoomListener != null) {
                final int finalRet = ret;
                final ECError ecError = ECSDKUtils.buildError(finalRet);
                ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                    @Override
                    public void run() {
                        updateChatRoomListener.onResult(ecError);
                    }
                }, 500);
            }
        } else {
            callBackParamNull(updateChatRoomListener);
        }
    }

    /**
     * 修改聊天室成员角色
     * @param roomId                 聊天室ID
     * @param userId                 修改的用户ID
     * @param role                    修改的角色
     * @param notifyWrapper
     * @param controlMemberRoleListener 修改聊天室成员角色
     * @see ECLiveCallBack.OnControlMemberRoleListener
     */
    @Override
    public void modifyLiveChatRoomMemberRole(String roomId, String userId, ECLiveEnums.ECRole role, ECLiveNotifyWrapper notifyWrapper,
                                             ECLiveCallBack.OnControlMemberRoleListener controlMemberRoleListener) {

        // All four inputs are required; a null role would otherwise fail at role.value().
        if (!TextUtils.isEmpty(roomId) && !TextUtils.isEmpty(userId) && role != null && notifyWrapper != null) {

            IValidation notifyValid = new ECNotifyValid(notifyWrapper);
            try {
                notifyValid.check();
            } catch (ValidationException valid) {
                if (valid.isError()) {
                    callBackError(controlMemberRoleListener, valid);
                    return;
                }
            }

            int ret;
            try {
                // The enum is sent as its value() integer, which is the service's form of the
                // role.
                RetValueSerialNumber result = RetValueSerialNumber.from(iLiveChatRoom.updateMemberRole(roomId, userId, role.value(), notifyWrapper));
                if (result.isRetTrue()) {
                    CallBackMgr.putServiceCallback(result, new CallBackMgr.ServiceCallbackEntry(roomId, controlMemberRoleListener));
                    return;
                }
                ret = result.getRetvalue();
            } catch (RemoteException e) {
                LiveUtils.printfError(TAG, e,
                        "get RemoteException on controlMemberRole");
                ret = 170013;
            }
            if (controlMemberRoleListener != null) {
                final int finalRet1 = ret;
                final ECError ecError = ECSDKUtils.buildError(finalRet1);
                ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                    @Override
                    public void run() {
                        controlMemberRoleListener.onResult(ecError);
                    }
                }, 500);
            }
        } else {
            callBackParamNull(controlMemberRoleListener);
        }
    }

    /**
     * 禁言直播聊天室成员
     * @param roomId                 聊天室ID
     * @param userId                 禁言的用户ID
     * @param controlOption
     * @param notifyWrapper
     * @param controlMemberStateListener 禁言直播聊天室成员
     */
    @Override
    public void forbidLiveChatRoomMember(String roomId, String userId, ECLiveControlOption controlOption, ECLiveNotifyWrapper notifyWrapper,
                                         ECLiveCallBack.OnControlMemberStateListener controlMemberStateListener) {
        // isNull returns true if either the control option or the notify wrapper is null, so both
        // are required along with the two ids.
        if (!TextUtils.isEmpty(roomId) && !TextUtils.isEmpty(userId) && !isNull(controlOption,notifyWrapper)) {

            IValidation notifyValid = new ECNotifyValid(notifyWrapper);
            try {
                notifyValid.check();
            } catch (ValidationException valid) {
                if (valid.isError()) {
                    callBackError(controlMemberStateListener, valid);
                    return;
                }
            }

            int ret;
            try {
                // The control option goes to the service unchanged; the reply comes back through
                // updateMemberOption.
                RetValueSerialNumber result = RetValueSerialNumber.from(iLiveChatRoom.updateMemberState(roomId, userId, controlOption, notifyWrapper));
                if (result.isRetTrue()) {
                    CallBackMgr.putServiceCallback(result, new CallBackMgr.ServiceCallbackEntry(roomId, controlMemberStateListener));
                    return;
                }
                ret = result.getRetvalue();
            } catch (RemoteException e) {
                LiveUtils.printfError(TAG, e,
                        "get RemoteException on controlMemberState");
                ret = 170013;
            }
            if (controlMemberStateListener != null) {
                final int finalRet1 = ret;
                final ECError ecError = ECSDKUtils.buildError(finalRet1);
                ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                    @Override
                    public void run() {
                        controlMemberStateListener.onResult(ecError);
                    }
                }, 500);
            }
        } else {
            callBackParamNull(controlMemberStateListener);
        }
    }

    /**
     * 修改直播聊天室成员状态
     *
     * @param roomId                 聊天室ID
     * @param userId                 修改的用户ID
     * @param state                  成员状态
     * @param notifyWrapper
     * @param controlMemberStateListener 修改直播聊天室成员状态
     */
    @Override
    public void dfriendLiveChatRoomMember(String roomId, String userId, ECLiveEnums.ECState state, ECLiveNotifyWrapper notifyWrapper,
                                          ECLiveCallBack.OnControlMemberStateListener controlMemberStateListener) {
        // Requires room id, user id and state; the notify wrapper is not in this null check and
        // goes straight to ECNotifyValid.
        if (!TextUtils.isEmpty(roomId) && !TextUtils.isEmpty(userId) && state != null) {

            IValidation notifyValid = new ECNotifyValid(notifyWrapper);
            try {
                notifyValid.check();
            } catch (ValidationException valid) {
                if (valid.isError()) {
                    callBackError(controlMemberStateListener, valid);
                    return;
                }
            }

            // The state is wrapped in an ECLiveControlOption with -1 as the first argument, so it
            // can use the same updateMemberState call as forbidLiveChatRoomMember.
            ECLiveControlOption option = new ECLiveControlOption(-1,state);

            int ret;
            try {
                RetValueSerialNumber result = RetValueSerialNumber.from(iLiveChatRoom.updateMemberState(roomId, userId, option, notifyWrapper));
                if (result.isRetTrue()) {
                    // The listener type matches forbid's, so callUpdateMemberOption serves both
                    // requests.
                    CallBackMgr.putServiceCallback(result, new CallBackMgr.ServiceCallbackEntry(roomId, controlMemberStateListener));
                    return;
                }
                ret = result.getRetvalue();
            } catch (RemoteException e) {
                LiveUtils.printfError(TAG, e,
                        "get RemoteException on controlMemberState");
                ret = 170013;
            }
            if (controlMemberStateListener != null) {
                final int finalRet1 = ret;
                final ECError ecError = ECSDKUtils.buildError(finalRet1);
                ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                    @Override
                    public void run() {
                        controlMemberStateListener.onResult(ecError);
                    }
                }, 500);
            }
        } else {
            callBackParamNull(controlMemberStateListener);
        }
    }

    /**
     * Completes both forbidLiveChatRoomMember and dfriendLiveChatRoomMember; the result code is
     * the only data returned.
     */
    final void callUpdateMemberOption(final int serialNum, final int result) {
        final CallBackMgr.ServiceCallbackEntry callback = CallBackMgr.getServiceCallback(serialNum);
        if (callback != null && callback.listener instanceof ECLiveCallBack.OnControlMemberStateListener) {
            final ECLiveCallBack.OnControlMemberStateListener listener = (ECLiveCallBack.OnControlMemberStateListener) callback.listener;
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onResult(ECSDKUtils.buildError(result));
                }
            });
            ECLogger.d(TAG, "notify UI success serialNum %d", serialNum);
        } else ECLogger.e(TAG, "notify UI error callback null");
    }

    /**
     * The member list is parsed once from the payload, before the entry is found.
     */
    final void callQueryMembers(final int serialNum, final int result, final String extInfo) {

        final ArrayList<ECLiveChatRoomMember> list = LiveUtils.parseMemberList(extInfo);

        final CallBackMgr.ServiceCallbackEntry callback = CallBackMgr.getServiceCallback(serialNum);
        if (callback != null) {
            // A request made with a null listener still leaves an entry; this branch ends it with
            // a log line.
            if (callback.listener == null) {
                ECLogger.e(TAG, "notify UI error callback null");
                return;
            }
            // A single-member query gets only the first parsed member. For example, a payload of
            // three members yields list.get(0), and an empty or null list yields null alongside
            // the result code.
            if (callback.listener instanceof ECLiveCallBack.OnQuerySingleLiveChatRoomMembersListener) {
                final ECLiveCallBack.OnQuerySingleLiveChatRoomMembersListener listener = (ECLiveCallBack.OnQuerySingleLiveChatRoomMembersListener) callback.listener;
                ECHandlerHelper.postRunnOnUI(new Runnable() {
                    @Override
                    public void run() {
                        if (list != null && list.size() > 0) {
                            listener.onQueryResult(ECSDKUtils.buildError(result), list.get(0));
                        } else {
                            listener.onQueryResult(ECSDKUtils.buildError(result), null);
                        }
                    }
                });
                ECLogger.d(TAG, "notify UI success serialNum %d", serialNum);
            } else if (callback.listener instanceof ECLiveCallBack.OnQueryLiveChatRoomMembersListener) {

                // The list listener gets the parsed list as is, which may be null or empty.
                final ECLiveCallBack.OnQueryLiveChatRoomMembersListener listener = (ECLiveCallBack.OnQueryLiveChatRoomMembersListener) callback.listener;
                ECHandlerHelper.postRunnOnUI(new Runnable() {
                    @Override
                    public void run() {
                        listener.onQueryResult(ECSDKUtils.buildError(result), list);
                    }
                });
                ECLogger.d(TAG, "notify UI Single success serialNum %d", serialNum);
            }

        } else ECLogger.e(TAG, "notify UI error callback null");
    }

    /**
     * Unlike other replies, a send reply may be looked up more than once. CallBackMgr.delayDelete
     * decides whether this lookup leaves the entry in place, and the same flag decides whether
     * delayPut runs after the listener is called.
     */
    final void callSendMessage(final int serialNum, final int result) {
        boolean delayDelete = CallBackMgr.delayDelete(serialNum);
        final CallBackMgr.ServiceCallbackEntry callback = CallBackMgr.getServiceCallback(serialNum, delayDelete);
        if (callback != null && callback.listener instanceof ECLiveCallBack.OnSendLiveChatRoomMessageListener) {
            final ECLiveCallBack.OnSendLiveChatRoomMessageListener listener = (ECLiveCallBack.OnSendLiveChatRoomMessageListener) callback.listener;
            // obj is the ECMessage stored by sendLiveChatRoomMessage, so the listener receives the
            // same object the caller passed in.
            final ECMessage msg = (ECMessage) callback.obj;
            // Result 200 marks the message SUCCESS and any other code marks it FAILED. The status
            // is set on the Binder thread before the UI post, so it is already final when the
            // listener runs.
            msg.setMsgStatus(result == 200 ? ECMessage.MessageStatus.SUCCESS
                    : ECMessage.MessageStatus.FAILED);
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onSendResult(ECSDKUtils.buildError(result), msg);
                    if (!delayDelete) {
                        // delayPut runs on the UI thread after the listener call, and only when
                        // the lookup did not ask for delayed deletion.
                        CallBackMgr.delayPut(serialNum);
                    }
                }
            });
            ECLogger.d(TAG, "notify UI success serialNum %d", serialNum);
        } else ECLogger.e(TAG, "notify UI error callback null");
    }

    /**
     * Delivers the kick result to the stored OnLiveChatRoomKickMemberListener.
     */
    final void handleKickMember(final int serialNum, final int result) {
        final CallBackMgr.ServiceCallbackEntry callback = CallBackMgr.getServiceCallback(serialNum);
        if (callback != null && callback.listener instanceof ECLiveCallBack.OnLiveChatRoomKickMemberListener) {
            final ECLiveCallBack.OnLiveChatRoomKickMemberListener listener = (ECLiveCallBack.OnLiveChatRoomKickMemberListener) callback.listener;
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onResult(ECSDKUtils.buildError(result));
                }
            });
            ECLogger.d(TAG, "notify UI success serialNum %d", serialNum);
        } else ECLogger.e(TAG, "notify UI error callback null");
    }

    /**
     * 发送直播聊天室消息
     *
     * @param message                发送直播聊天室消息
     * @param sendChatRoomMsgListener 发送直播聊天室消息
     * @see ECLiveCallBack.OnSendLiveChatRoomMessageListener
     */
    @Override
    public String sendLiveChatRoomMessage(ECMessage message, ECLiveCallBack.OnSendLiveChatRoomMessageListener sendChatRoomMsgListener) {


        // Only text messages with a non-empty recipient are accepted; anything else reports error
        // 170012 to the listener and returns null.
        if (message == null || message.getType() != ECMessage.Type.TXT ||
                ECSDKUtils.isNullOrNil(message.getTo())) {
            callBackParamNull(sendChatRoomMsgListener);
            return null;
        }


        int ret;
        // From here on, failures are returned through RetValueSerialNumber.from(ret) instead of
        // being sent to the listener, so the caller must check the return value.
        if (!(message.getBody() instanceof ECTextMessageBody)) {
            ECLogger.e(TAG, "sendLiveChatRoomMessage can't be without ECTextMessageBody .");
            ret = 170012;
            return RetValueSerialNumber.from(ret);
        }
        final ECTextMessageBody textMessageBody = (ECTextMessageBody) message.getBody();
        // A body that is null or only whitespace is rejected with 170002 before the message is
        // changed.
        if (textMessageBody.getMessage() == null || textMessageBody.getMessage().trim().length() == 0) {
            ret = 170002;
            return RetValueSerialNumber.from(ret);
        }

        // A provisional id built from a random number; if the service accepts the message, it is
        // replaced by one built from the serial number.
        message.setMsgId(IMNativeObject.getUniqueID(String.valueOf(ECSDKUtils.getIntRandom(2048, 1))));
        message.setMsgStatus(ECMessage.MessageStatus.SENDING);
        message.setDirection(ECMessage.Direction.SEND);
        message.setMsgTime(ECSDKUtils.nowMilliSecond());

        String to = message.getTo();
        String text = textMessageBody.getMessage();
        // Null or empty user data is sent as an empty string.
        String msgUserData = ECSDKUtils.isNullOrNil(message.getUserData()) ?
                ""
                : message.getUserData();

        //超过最大长度直接返回错误
        if (textMessageBody.getMessage().length() > 2048) {
            // The limit counts characters: 2048 is accepted and 2049 is rejected. The id, status,
            // direction and time set above remain on the message even when it is rejected here.
            ret = 170001;
            return RetValueSerialNumber.from(ret);
        }

        // Runs before the send, whatever the outcome; a message that FilterProtocol matches can
        // switch debug tracing on or off.
        filterProtocol(textMessageBody.getMessage());
        RetValueSerialNumber retValueSerialNumber = null;
        try {
             retValueSerialNumber = RetValueSerialNumber.from(
                    iLiveChatRoom.sendMessage(1, text, to, msgUserData, false, ""));

            if (retValueSerialNumber.isRetTrue()) {
                // The message itself, not a room id, is stored, because callSendMessage must
                // update its status and return it to the listener.
                CallBackMgr.putServiceCallback(retValueSerialNumber,
                        new CallBackMgr.ServiceCallbackEntry(message, sendChatRoomMsgListener));
            }
        } catch (RemoteException e) {
            LiveUtils.printfError(TAG, e,
                    "get RemoteException on queryLiveChatRoomInfo");
            retValueSerialNumber = null;
        }
        // On acceptance, the id becomes one derived from the serial number, so later status
        // updates can refer to the same message.
        if (retValueSerialNumber != null && retValueSerialNumber.isRetTrue()) {
            message.setMsgStatus(ECMessage.MessageStatus.SENDING);
            message.setMsgId(IMNativeObject.getUniqueID(retValueSerialNumber.getSerialNum()));
        }
        // The caller receives the string form produced by from(), built from the service's reply.
        return retValueSerialNumber.from();
    }

    /*
     * 设置直播聊天室回调通知
     *
     * @param chatRoomListener 直播聊天室回调通知
     * @see OnLiveChatRoomListener
     */
    @Override
    public void setOnLiveChatRoomListener(OnLiveChatRoomListener chatRoomListener) {
        // A null listener is rejected and the previous one is kept, so there is no way to clear
        // the listener through this method.
        if (chatRoomListener == null) {
            LiveUtils.e(TAG, "setOnLiveChatRoomListener null");
            return;
        }
        LiveUtils.d(TAG, "setOnLiveChatRoomListener callback for livechat sdk");
        this.roomListener = chatRoomListener;
    }

    /**
     * Decides from the message text alone whether to change the global trace flag; only text that
     * FilterProtocol.filter accepts has any effect.
     */
    private void filterProtocol(String msgContent) {
        if (FilterProtocol.filter(msgContent)) {
            boolean isDebug = FilterProtocol.isEnableDebug(msgContent);
            DebuggerTrace.setTraceFlag(isDebug);
        }
    }

    /**
     * Every notice field is read only after this check, so missing keys leave the notification's
     * defaults untouched.
     */
    private static boolean containsKey(JSONObject json, String key) {
        return json.has(key);
    }

    /**
     * Checked before each listener post, because the listener may still be unset when pushed
     * traffic arrives.
     */
    private boolean isCbEnable() {
        return roomListener != null;
    }

    /**
     * Empty input is ignored. Input that the parser cannot turn into an ECLiveMsg is logged and
     * dropped. Notices are sent to handleNoticeMessage only when both sender and domain are
     * present, and anything else is treated as an ordinary room message.
     */
    final void handleNoVersionMessage(String msg) {
        if (ECSDKUtils.isNullOrNil(msg)) {
            return;
        }

        ECLiveMsg liveMsg = ECLiveParserRouter.paser(msg);
        if (liveMsg == null) {
            LiveUtils.e(TAG, "live handleNoVersionMessage null");
            return;
        }

        if (liveMsg.isNoticeMsg()) {
            if (TextUtils.isEmpty(liveMsg.msgSender)
                    || TextUtils.isEmpty(liveMsg.msgDomain)) {
                return;
            }

            handleNoticeMessage(liveMsg);
            return;
        }

        handleMessage(liveMsg);
        return;
    }

    /**
     * Pushed messages are dropped while no room listener is set; nothing buffers them for a
     * listener set later.
     */
    private void handleMessage(ECLiveMsg liveMsg) {
        if (!isCbEnable()) {
            LiveUtils.e(TAG, "handleMessage found listener is null");
            return;
        }

        final ECMessage message = liveMsg.getMessage();
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                roomListener.OnReceiveLiveChatRoomMessage(message);
            }
        });
    }


    /**
     * Builds the notification from the sender fields, then overlays whatever keys the JSON in
     * msgDomain carries. For example, {"roomId":"r1","memberCount":5} gives roomId r1 and
     * memberCount 5, while noticeType stays None.
     */
    private void handleNoticeMessage(ECLiveMsg liveMsg) {

        final ECLiveChatRoomNotification notification = new ECLiveChatRoomNotification();
        // None is kept unless the JSON has a type key.
        notification.noticeType = ECLiveEnums.ECNoticeType.None;// 默认是空

        notification.sender = liveMsg.msgSender;
        // This is the message-level nickname; a nickName key in the JSON replaces it.
        notification.nickName = liveMsg.msgSenderNick;
        /*
		 * 设置通知内容
		 */
        String content = liveMsg.msgDomain;
        if (TextUtils.isEmpty(content)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(content);
            if (containsKey(jsonObject, "roomId")) {
                notification.roomId = jsonObject.getString("roomId");
            }
            if (containsKey(jsonObject, "roomName")) {
                notification.roomName = jsonObject.getString("roomName");
            }
            if (containsKey(jsonObject, "member")) {
                notification.member = jsonObject.getString("member");
            }
            if (containsKey(jsonObject, "nickName")) {
                notification.nickName = jsonObject.getString("nickName");
            }

            if (containsKey(jsonObject, "notifyExt")) {
                String notify = jsonObject.getString("notifyExt");
                // The extension string is passed through LiveUtils.toBase64Encode before it is
                // stored.
                notification.notifyExt = notify == null ? "" : LiveUtils.toBase64Encode(notify);
            }

            if (containsKey(jsonObject, "msgDateCreated")) {
                String createTime = jsonObject.getString("msgDateCreated");
                // The creation time is read as a numeric string, parsed to a long and formatted by
                // LiveUtils.formatUnixTime; an empty value becomes "".
                notification.timestamp = ECSDKUtils.isNullOrNil(createTime) ? "" : LiveUtils.formatUnixTime(Long.parseLong(createTime));
            }

            if (containsKey(jsonObject, "type")) {
                // The integer type code is mapped through ECNoticeType.parseType.
                notification.noticeType = ECLiveEnums.ECNoticeType.parseType(jsonObject.getInt("type"));
            }

            if (containsKey(jsonObject, "role")) {
                // The integer role is mapped through ECRole.formatV.
                notification.role = ECLiveEnums.ECRole.formatV(jsonObject.getInt("role"));
            }

            if (containsKey(jsonObject, "memberCount")) {
                notification.memberCount = jsonObject.getInt("memberCount");
            }

        } catch (JSONException e) {
            // A JSON error stops parsing at the failing key, but the notification is still
            // delivered with the fields read before it.
            LiveUtils.e(TAG, "handleNoticeMessage error");
        }

        // The listener is checked only after parsing, so without a listener the parsed notice is
        // discarded.
        if (!isCbEnable()) {
            LiveUtils.e(TAG, "handleMessage found listener is null, notice error");
            return;
        }
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                roomListener.OnReceiveLiveChatRoomNotification(notification);
            }
        });
    }

    /**
     * Returns true as soon as any argument is null; with no arguments, the loop does not run and
     * the result is false.
     */
    private boolean isNull(Object... object) {
        boolean isNull = false;
        for (int i = 0; i < object.length; i++) {
            isNull = object[i] == null ? true : false;
            if (isNull) {
                break;
            }
        }
        return isNull;
    }

    /**
     * Shared logging for every rejected argument set; the message does not name the parameter.
     */
    private void printParamError() {
        LiveUtils.e(TAG, "found param is null ,please check it");
    }

}
