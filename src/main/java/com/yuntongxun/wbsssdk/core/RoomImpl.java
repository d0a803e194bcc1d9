/*
 * Bridges a native whiteboard room layer to Java listeners. Outgoing requests (create, join,
 * leave, delete and clear rooms, query members, change authority, drawing settings) log their
 * arguments and forward straight to JRoom. Results come back through one entry point,
 * onRoomCallBack, which init registers with the native side and which routes each event code to a
 * handler. Request replies are matched to a listener through the serial number stored in
 * CallBackMgr. Unsolicited notifications go to the single listener held by AppDataCache, and every
 * listener call is posted to the UI thread through ECHandlerHelper.
 */
package com.yuntongxun.wbsssdk.core;

import android.graphics.Color;
import android.text.TextUtils;

import com.yuntongxun.wbsssdk.ECWBSSColor;
import com.yuntongxun.wbsssdk.ECWBSSRoomManager;
import com.yuntongxun.wbsssdk.OnReceiveWbssNotifyListener;
import com.yuntongxun.wbsssdk.core.jni.JRoom;
import com.yuntongxun.wbsssdk.core.model.CallBackMgr;
import com.yuntongxun.wbsssdk.core.parser.RoomParser;
import com.yuntongxun.wbsssdk.core.tools.ECHandlerHelper;
import com.yuntongxun.wbsssdk.room.ECWBSSRoom;
import com.yuntongxun.wbsssdk.room.ECWBSSText;
import com.yuntongxun.wbsssdk.utils.ECSDKUtils;
import com.yuntongxun.wbsssdk.utils.ECWbssLogger;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton; the instance built by getInstance is the object the native layer calls
 * back into after init.
 */
public class RoomImpl {

    private static final String TAG = ECWbssLogger.getLogger(RoomImpl.class);

    /**
     * Shared by getInstance, init and destory; init hands this exact reference to JRoom, so it
     * must be non-null before that call.
     */
    private static RoomImpl sInatance = null;

    /**
     * Lazily creates the instance with a check, a lock on the class and a second check, so two
     * threads racing on the first call still end up sharing one instance.
     */
    public static RoomImpl getInstance() {
        if (sInatance == null) {
            synchronized (RoomImpl.class) {
                if (sInatance == null) {
                    sInatance = new RoomImpl();
                }
            }
        }
        return sInatance;
    }

    private RoomImpl() {
    }

    /**
     * Reports the result of a member authority change. The listener is found by serialNum in
     * CallBackMgr; the instanceof test rejects both a missing entry and a listener of another
     * type, and in that case only an error is logged and nothing reaches the UI.
     * ECSDKUtils.buildError turns the result code into an error object inside the posted runnable,
     * and the trailing log line is written once the post is queued, not after the callback has
     * run.
     */
    private void handleChangeMember(final int serialNum, final int result) {
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry == null || !(entry.listener instanceof ECWBSSRoomManager.OnChangeMemberListener)) {
            ECWbssLogger.e(TAG, "notify UI error callback null");
            return;
        }
        final ECWBSSRoomManager.OnChangeMemberListener cb = (ECWBSSRoomManager.OnChangeMemberListener) entry.listener;
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                cb.onChangeMember(ECSDKUtils.buildError(result));
                ECWbssLogger.dSuccess(TAG);
            }
        });
        ECWbssLogger.d(TAG, "notify UI success serialNum %d", serialNum);
    }

    /**
     * Same lookup as the other request handlers, but the entry also carries the room object passed
     * back to the listener; entry.obj is cast to ECWBSSRoom, so whatever was stored under this
     * serial number must be of that type.
     */
    private void handleClearRoom(final int result, final int serialNum) {
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry == null || !(entry.listener instanceof ECWBSSRoomManager.OnClearRoomListener)) {
            ECWbssLogger.e(TAG, "notify UI error callback null");
            return;
        }
        final ECWBSSRoomManager.OnClearRoomListener cb = (ECWBSSRoomManager.OnClearRoomListener) entry.listener;
        final ECWBSSRoom room = (ECWBSSRoom) entry.obj;
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                cb.onClearRoom(ECSDKUtils.buildError(result), room);
                ECWbssLogger.dSuccess(TAG);
            }
        });
        ECWbssLogger.d(TAG, "notify UI success serialNum %d", serialNum);
    }

    /**
     * Notification path, not tied to a request, so no serial number is used. roomId stays 0 and
     * userId stays null when the payload is empty, lacks the key or fails to parse; if parsing
     * fails after userId was read, that userId is kept and roomId stays 0. The listener is fetched
     * again when the runnable runs on the UI thread.
     */
    private void handleClearRoomNotify(String jsonStr) {
        int roomId = 0;
        String userId = null;
        if (!ECSDKUtils.isNullOrNil(jsonStr)) {
            try {
                JSONObject json = new JSONObject(jsonStr);
                if (json.has("userId")) {
                    userId = json.getString("userId");
                }
                if (json.has("roomId")) {
                    roomId = json.getInt("roomId");
                }
            } catch (JSONException e) {
                ECWbssLogger.printErrStackTrace(TAG, e, "getjsonexception on parse handleClearRoomNotify");
            }
        }
        final OnReceiveWbssNotifyListener listener = AppDataCache.getInstance().getListener();
        if (listener != null) {
            final int roomId_ = roomId;
            final String userId_ = userId;
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onReceiveClearRoomNotify(roomId_, userId_);
                    ECWbssLogger.dSuccess(TAG);
                }
            });
        } else {
            ECWbssLogger.dError(TAG);
        }
    }

    /**
     * Delivers the outcome to the OnSetDeleteModelListener registered under serialNum; only the
     * error built from the result code is passed on.
     */
    private void handleDeleteModel(final int result, final int serialNum) {
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry == null || !(entry.listener instanceof ECWBSSRoomManager.OnSetDeleteModelListener)) {
            ECWbssLogger.e(TAG, "notify UI error callback null");
            return;
        }
        final ECWBSSRoomManager.OnSetDeleteModelListener cb = (ECWBSSRoomManager.OnSetDeleteModelListener) entry.listener;
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                cb.setDeleteModel(ECSDKUtils.buildError(result));
                ECWbssLogger.dSuccess(TAG);
            }
        });
        ECWbssLogger.d(TAG, "notify UI success serialNum %d", serialNum);
    }

    /**
     * Reports a room deletion to the requesting listener, together with the ECWBSSRoom stored
     * alongside it under serialNum.
     */
    private void handleDeleteRoom(final int result, final int serialNum) {
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry == null || !(entry.listener instanceof ECWBSSRoomManager.OnDeleteRoomListener)) {
            ECWbssLogger.e(TAG, "notify UI error callback null");
            return;
        }
        final ECWBSSRoomManager.OnDeleteRoomListener cb = (ECWBSSRoomManager.OnDeleteRoomListener) entry.listener;
        final ECWBSSRoom room = (ECWBSSRoom) entry.obj;
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                cb.onDeleteRoom(ECSDKUtils.buildError(result), room);
                ECWbssLogger.dSuccess(TAG);
            }
        });
        ECWbssLogger.d(TAG, "notify UI success serialNum %d", serialNum);
    }

    /**
     * Parses userId and roomId the same way as handleClearRoomNotify, defaulting to null and 0,
     * and forwards them to the global listener's delete-room notification.
     */
    private void handleDeleteRoomNotify(String jsonStr) {
        int roomId = 0;
        String userId = null;
        if (!ECSDKUtils.isNullOrNil(jsonStr)) {
            try {
                JSONObject json = new JSONObject(jsonStr);
                if (json.has("userId")) {
                    userId = json.getString("userId");
                }
                if (json.has("roomId")) {
                    roomId = json.getInt("roomId");
                }
            } catch (JSONException e) {
                ECWbssLogger.printErrStackTrace(TAG, e, "getjsonexception on parse handleDeleteRoomNotify");
            }
        }
        final OnReceiveWbssNotifyListener listener = AppDataCache.getInstance().getListener();
        if (listener != null) {
            final int roomId_ = roomId;
            final String userId_ = userId;
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onReceiveDeleteRoomNotify(roomId_, userId_);
                    ECWbssLogger.dSuccess(TAG);
                }
            });
        } else {
            ECWbssLogger.dError(TAG);
        }
    }

    /**
     * Answers a member query; the listener receives both the error built from result and the list
     * parsed from jsonStr.
     */
    private void handleGetRoomMember(final int result, final int serialNum, String jsonStr) {
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry == null || !(entry.listener instanceof ECWBSSRoomManager.OnQueryRoomMemberListener)) {
            ECWbssLogger.e(TAG, "notify UI error callback null");
            return;
        }

        // Parsing runs on the calling thread before posting, so the UI thread only receives the
        // finished list.
        final List list = RoomParser.parseRoomMember(jsonStr);
        final ECWBSSRoomManager.OnQueryRoomMemberListener cb = (ECWBSSRoomManager.OnQueryRoomMemberListener) entry.listener;
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                cb.onQueryRoomMember(ECSDKUtils.buildError(result), list);
                ECWbssLogger.dSuccess(TAG);
            }
        });
        ECWbssLogger.d(TAG, "notify UI success serialNum %d", serialNum);
    }

    /**
     * The raw jsonStr from native is handed to the listener unparsed, along with the stored room.
     */
    private void handleJoinRoom(final int result, final String jsonStr, int serialNum) {
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry == null || !(entry.listener instanceof ECWBSSRoomManager.OnJoinRoomListener)) {
            ECWbssLogger.e(TAG, "notify UI error callback null");
            return;
        }
        final ECWBSSRoomManager.OnJoinRoomListener cb = (ECWBSSRoomManager.OnJoinRoomListener) entry.listener;
        final ECWBSSRoom room = (ECWBSSRoom) entry.obj;
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                cb.onJoinRoom(ECSDKUtils.buildError(result), room, jsonStr);
                ECWbssLogger.dSuccess(TAG);
            }
        });
        ECWbssLogger.d(TAG, "notify UI success serialNum %d", serialNum);
    }

    /**
     * The argument order differs from the other notifications: this listener takes userId first,
     * then roomId. The defaults are null and 0 when a field is absent or parsing fails.
     */
    private void handleKickoutNotify(String jsonStr) {
        String userId = null;
        int roomId = 0;
        if (!ECSDKUtils.isNullOrNil(jsonStr)) {
            try {
                JSONObject json = new JSONObject(jsonStr);
                if (json.has("userId")) {
                    userId = json.getString("userId");
                }

                if (json.has("roomId")) {
                    roomId = json.getInt("roomId");
                }
            } catch (JSONException e) {
                ECWbssLogger.printErrStackTrace(TAG, e, "getjsonexception on parse receivememberleaveNotify");
            }
        }

        final OnReceiveWbssNotifyListener listener = AppDataCache.getInstance().getListener();
        if (listener != null) {
            final String userId_ = userId;
            final int roomId_ = roomId;
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onReceiveKickOutNotify(userId_, roomId_);
                    ECWbssLogger.dSuccess(TAG);
                }
            });
        } else {
            ECWbssLogger.dError(TAG);
        }
    }

    /**
     * Reports leaving a room; the room object comes from the callback entry, not from the roomId
     * carried by the native event.
     */
    private void handleLeaveRoom(final int result, int serialNum) {
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry == null || !(entry.listener instanceof ECWBSSRoomManager.OnLeaveRoomListener)) {
            ECWbssLogger.e(TAG, "notify UI error callback null");
            return;
        }
        final ECWBSSRoomManager.OnLeaveRoomListener cb = (ECWBSSRoomManager.OnLeaveRoomListener) entry.listener;
        final ECWBSSRoom room = (ECWBSSRoom) entry.obj;
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                cb.onLeaveRoom(ECSDKUtils.buildError(result), room);
                ECWbssLogger.dSuccess(TAG);
            }
        });
        ECWbssLogger.d(TAG, "notify UI success serialNum %d", serialNum);
    }

    /**
     * Member-join notification; the fields default to 0 and null and are passed roomId first, then
     * userId.
     */
    private void handleMemberJoinNotify(String jsonStr) {
        String userId = null;
        int roomId = 0;
        if (!ECSDKUtils.isNullOrNil(jsonStr)) {
            try {
                JSONObject json = new JSONObject(jsonStr);
                if (json.has("userId")) {
                    userId = json.getString("userId");
                }
                if (json.has("roomId")) {
                    roomId = json.getInt("roomId");
                }
            } catch (JSONException e) {
                ECWbssLogger.printErrStackTrace(TAG, e, "getjsonexception on parse receivememberjoinNotify");
            }
        }
        final OnReceiveWbssNotifyListener listener = AppDataCache.getInstance().getListener();
        if (listener != null) {
            final int roomId_ = roomId;
            final String userId_ = userId;
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onReceiveMemberJoinNotify(roomId_, userId_);
                    ECWbssLogger.dSuccess(TAG);
                }
            });
        } else {
            ECWbssLogger.dError(TAG);
        }
    }

    /**
     * Member-leave notification, parsed and delivered the same way as the join notification.
     */
    private void handleMemberLeaveNotify(String jsonStr) {
        String userId = null;
        int roomId = 0;
        if (!ECSDKUtils.isNullOrNil(jsonStr)) {
            try {
                JSONObject json = new JSONObject(jsonStr);
                if (json.has("userId")) {
                    userId = json.getString("userId");
                }
                if (json.has("roomId")) {
                    roomId = json.getInt("roomId");
                }
            } catch (JSONException e) {
                ECWbssLogger.printErrStackTrace(TAG, e, "getjsonexception on parse receivememberleaveNotify");
            }
        }
        final OnReceiveWbssNotifyListener listener = AppDataCache.getInstance().getListener();
        if (listener != null) {
            final int roomId_ = roomId;
            final String userId_ = userId;
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onReceiveMemberLeaveNotify(roomId_, userId_);
                    ECWbssLogger.dSuccess(TAG);
                }
            });
        } else {
            ECWbssLogger.dError(TAG);
        }
    }

    /**
     * Unlike the other notifications, this one checks the listener first and returns without any
     * callback when the payload is empty.
     */
    private void handleReceiveChangeMemberNotify(String jsonStr) {
        final OnReceiveWbssNotifyListener listener = AppDataCache.getInstance().getListener();
        if (listener == null) {
            ECWbssLogger.dError(TAG);
            return;
        }
        if (ECSDKUtils.isNullOrNil(jsonStr)) {
            return;
        }
        String userId = null;
        int type = 0;
        int auth = 0;
        try {
            JSONObject json = new JSONObject(jsonStr);
            // All three keys are required: getString and getInt throw when a key is missing, so a
            // payload with userId but no type delivers that userId with type and auth left at 0.
            userId = json.getString("userId");
            type = json.getInt("type");
            auth = json.getInt("auth");
        } catch (JSONException e) {
            ECWbssLogger.printErrStackTrace(TAG, e, "getJsonException ");
        }

        final String userId_ = userId;
        final int type_ = type;
        final int auth_ = auth;
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onReceiveChangeMemberNotify(userId_, type_, auth_);
                ECWbssLogger.dSuccess(TAG);
            }
        });
    }

    /**
     * Only roomId is extracted (default 0); the listener receives the whole original jsonStr and
     * reads the synced data from it.
     */
    private void handleSyncRoomDataNotify(final String jsonStr) {
        int roomId = 0;
        if (!ECSDKUtils.isNullOrNil(jsonStr)) {
            try {
                JSONObject json = new JSONObject(jsonStr);
                if (json.has("userId")) {
                    json.getString("userId");
                }
                if (json.has("roomId")) {
                    roomId = json.getInt("roomId");
                }
            } catch (JSONException e) {
                ECWbssLogger.printErrStackTrace(TAG, e, "getjsonexception on parse receivememberleaveNotify");
            }
        }
        final OnReceiveWbssNotifyListener listener = AppDataCache.getInstance().getListener();
        if (listener != null) {
            final int roomId_ = roomId;
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onReceiveSycnRoomDataNotify(roomId_, jsonStr);
                    ECWbssLogger.dSuccess(TAG);
                }
            });
        } else {
            ECWbssLogger.dError(TAG);
        }
    }

    /**
     * Delivers the outcome of a whiteboard scale request to the listener stored under serialNum.
     */
    private void handleWhiteBoardScale(final int result, final int serialNum) {
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry == null || !(entry.listener instanceof ECWBSSRoomManager.OnSetWhiteBoardScaleListener)) {
            ECWbssLogger.e(TAG, "notify UI error callback null");
            return;
        }
        final ECWBSSRoomManager.OnSetWhiteBoardScaleListener cb = (ECWBSSRoomManager.OnSetWhiteBoardScaleListener) entry.listener;
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                cb.setWhiteBoardScale(ECSDKUtils.buildError(result));
                ECWbssLogger.dSuccess(TAG);
            }
        });
        ECWbssLogger.d(TAG, "notify UI success serialNum %d", serialNum);
    }

    /**
     * Room creation result. On success the native roomId is written into the ECWBSSRoom stored
     * with the request before the listener sees it, so the caller's room object carries the new
     * id.
     */
    private void handlerCreateRoom(final int result, int roomId, final int serialNum) {
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry == null || !(entry.listener instanceof ECWBSSRoomManager.OnCreateRoomListener)) {
            ECWbssLogger.e(TAG, "notify UI error callback null");
            return;
        }
        final ECWBSSRoomManager.OnCreateRoomListener cb = (ECWBSSRoomManager.OnCreateRoomListener) entry.listener;
        final ECWBSSRoom room = (ECWBSSRoom) entry.obj;
        // 创建成功时由回调带回 roomId
        if (ECSDKUtils.isTrue(result)) {
            // This runs on the callback thread before posting, so the room already holds its id
            // when onCreateRoom runs on the UI thread.
            room.setRoomId(roomId);
        }
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                cb.onCreateRoom(ECSDKUtils.buildError(result), room);
                ECWbssLogger.dSuccess(TAG);
            }
        });
        ECWbssLogger.d(TAG, "notify UI success serialNum %d", serialNum);
    }


    // 初始化
    public static void init() {
        // Creates the singleton first so that sInatance is non-null when it is handed to the
        // native layer.
        getInstance();
        // The descriptor (IIILjava/lang/String;I)V is the JNI signature of onRoomCallBack(int,
        // int, int, String, int) returning void; changing that method's parameters requires
        // changing this string to match.
        JRoom.setRoomCallBackParams(sInatance, "onRoomCallBack", "(IIILjava/lang/String;I)V");
    }

    /**
     * Static form of getRoomMember; both make the same JRoom.getRoomMember call.
     */
    public static String queryRoomMember(int roomId) {
        ECWbssLogger.d(TAG, "queryRoomMember by roomId is %d", roomId);
        return JRoom.getRoomMember(roomId);
    }

    /**
     * Reads the id from the room and forwards it; the outcome arrives later through onRoomCallBack
     * and handleLeaveRoom.
     */
    public String LeaveRoom(ECWBSSRoom room) {
        int roomid = room.getRoomId();
        ECWbssLogger.d(TAG, "LeaveRoom by roomId is %d", roomid);
        return JRoom.leaveRoom(roomid);

    }

    /**
     * Chooses between two native calls. Without a conference id the plain createRoom is used; with
     * one, the id is wrapped in a JSON object and createRoomEx is called instead. The password is
     * logged only as asterisks, or as an empty string when none is set.
     */
    public String createRoom(ECWBSSRoom room) {
        int roomtype = room.getRoomType();
        int roleId = room.getRoleId();
        int maxMember = room.getMemberLimit();
        String pwd = ECSDKUtils.nullAsNil(room.getPassword());
        ECWbssLogger.d(TAG, "createRoom  type is %d ,roleId is %d ,memberLimit is %d,pwd is %s", roomtype, roleId, maxMember,
                TextUtils.isEmpty(pwd) ? "" : "******");
        if (TextUtils.isEmpty(room.getConferenceId())) {
            return JRoom.createRoom(roomtype, maxMember, pwd, roleId);
        } else {
            // For a conference id "c1" the extra argument becomes {"conferenceId":"c1"}.
            JSONObject json = new JSONObject();
            try {
                json.put("conferenceId", room.getConferenceId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return JRoom.createRoomEx(roomtype, maxMember, pwd, roleId, json.toString());
        }

    }

    /**
     * Sends the room id, password and role id; the password is masked in the log the same way as
     * in createRoom.
     */
    public String joinRoom(ECWBSSRoom room) {
        int roomId = room.getRoomId();
        String pwd = ECSDKUtils.nullAsNil(room.getPassword());
        ECWbssLogger.d(TAG, "joinRoom by roomId is %d,pwd is%s", roomId, TextUtils.isEmpty(pwd) ? "" : "******");
        return JRoom.joinRoom(roomId, pwd, room.getRoleId());
    }

    public String getRoomMember(int roomId) {
        ECWbssLogger.d(TAG, "getRoomMember by roomId is %d", roomId);
        return JRoom.getRoomMember(roomId);
    }

    public String deleteRoom(ECWBSSRoom room) {
        int roomId = room.getRoomId();
        ECWbssLogger.d(TAG, "deleteRoom by roomId is %d", roomId);
        return JRoom.deleteRoom(roomId);
    }

    /**
     * Passes both authority values through unchanged; the reply comes back as a callback that
     * handleChangeMember delivers.
     */
    public String changeMemberAuth(int roomId, String userId, int chatAuth, int whiteboardAuth) {
        ECWbssLogger.d(TAG, "changeMemberAuth by roomId is %d,userId is %s,type is %d,authId is%d", roomId, userId, chatAuth, whiteboardAuth);
        return JRoom.changeMemberAuth(roomId, userId, chatAuth, whiteboardAuth);
    }

    /**
     * Single entry point the native layer invokes. event selects the handler; result and serialNum
     * matter only for request replies, roomId only for creation, and jsonStr for joins, member
     * queries and notifications. Every call is logged in full, including jsonStr, before dispatch.
     */
    public void onRoomCallBack(int event, int result, int roomId, String jsonStr,
                               int serialNum) {
        ECWbssLogger.d(TAG, "[onRoomCallBack] event:" + event + " ,result:" + result +
                " ,serialNumber:" + serialNum + " , roomId:" + roomId + ",jsonString:" + jsonStr);

        // Event codes without a case here are logged above and otherwise ignored.
        switch (event) {
            case 256:
                handlerCreateRoom(result, roomId, serialNum);
                break;

            case 257:
                handleDeleteRoom(result, serialNum);
                break;

            case 258:
                handleJoinRoom(result, jsonStr, serialNum);
                break;

            case 259:
                handleLeaveRoom(result, serialNum);
                break;

            case 10021:
                handleMemberJoinNotify(jsonStr);
                break;

            case 10022:
                handleMemberLeaveNotify(jsonStr);
                break;

            case 10030:
                handleKickoutNotify(jsonStr);
                break;

            // Member query reply: the result, the serial number and the member JSON are all
            // needed.
            case 10000:
                handleGetRoomMember(result, serialNum, jsonStr);

                break;
            case 10001:
                handleChangeMember(serialNum, result);
                break;
            case 10047:
                handleReceiveChangeMemberNotify(jsonStr);
                break;
            case 10031:
                handleSyncRoomDataNotify(jsonStr);
                break;
            case 10041:
                handleWhiteBoardScale(result, serialNum);
                break;
            case 10042:
                handleDeleteModel(result, serialNum);
                break;
            case 10043:
                handleClearRoom(result, serialNum);
                break;
            case 10044:
                handleClearRoomNotify(jsonStr);
                break;
            case 10046:
                handleDeleteRoomNotify(jsonStr);
                break;
        }
    }


    // 线条的形状
    public int setLineShape(int shape, int lineType) {
        // Arguments reach JRoom in the order received: shape, then lineType.
        ECWbssLogger.d(TAG, "setLineShape shape is %d,roomId is %d", shape, lineType);
        return JRoom.setLineShape(shape, lineType);
    }

    // 线条的粗细
    public int setLineSize(int size, int lineType) {
        ECWbssLogger.d(TAG, "setLineSize  is %d,roomId is %d", size, lineType);
        return JRoom.setLineSize(size, lineType);
    }


    // 橡皮擦
    public int getEraser(int eraserType) {
        // Forwards the eraser type to native and returns its int result unchanged.
        ECWbssLogger.d(TAG, "getEraser bu roomId is %d", eraserType);
        return JRoom.getEraser(eraserType);
    }


    //普通笔
    public int getPen(int penType, int roomId) {
        // penType is forwarded first and roomId second, and the log prints them in that same
        // order.
        ECWbssLogger.d(TAG, "getPen roomId is %d ,penTyoe is%d", penType, roomId);
        return JRoom.getPen(penType, roomId);
    }


    /**
     * Takes no arguments and returns the native result unchanged.
     */
    public int getLaserPen() {
        ECWbssLogger.d(TAG, "getLaserPen");
        return JRoom.getLaserPen();
    }

    // 设置画笔的颜色
    public int setLineColor(ECWBSSColor color, int penType) {
        // Sends alpha, red, green and blue as four separate ints, unlike addText, which packs them
        // into one value.
        int Alaph = color.getAlaph();
        int R = color.getRedColor();
        int G = color.getGreenColor();
        int B = color.getBlueColor();
        ECWbssLogger.d(TAG, "setLineColor r is %d,g is %d ,b is %d", R, G, B);
        return JRoom.setLineColor(Alaph, R, G, B, penType);
    }

    /**
     * Clears the room by id; the reply is routed by event code to handleClearRoom.
     */
    public String clearRoom(ECWBSSRoom room) {
        int roomId = room.getRoomId();
        ECWbssLogger.d(TAG, "clearRoom by roomId is %d", roomId);
        return JRoom.clearRoom(roomId);
    }

    /**
     * Returns -1 without calling native when textObj is null; otherwise it converts the color and
     * forwards the position, text, font type, size and packed color.
     */
    public int addText(ECWBSSText textObj) {
        if (null == textObj) {
            ECWbssLogger.e(TAG, "[addText] error, text is null");
            return -1;
        }
        ECWbssLogger.i(TAG, "[addText] %s", textObj);
        int argbColor = textObj.getColor();
        // These four channels are extracted only for the log line; the native call uses the
        // repacked colorVal.
        int alpha = Color.alpha(argbColor);
        int red = Color.red(argbColor);
        int green = Color.green(argbColor);
        int blue = Color.blue(argbColor);
        ECWbssLogger.d(TAG, "[addText] argbColor[%d] alpha:%d red:%d, green:%d, blue:%d ", argbColor, alpha, red, green, blue);
        // 注意: 传给native的颜色值格式为RGBA
        int colorVal = ((argbColor << 8) & 0xffffff00) + ((argbColor >> 24) & 0x000000ff);
        // colorVal moves alpha from the top byte to the bottom. For argbColor 0x80FF0000, the
        // shift left gives 0xFF000000, the arithmetic shift right and mask give 0x80, and the sum
        // is 0xFF000080. The low byte is cleared before adding, so the sum never carries.
        return JRoom.addText(textObj.getPosX(),
                textObj.getPosY(), textObj.getFontText(),
                textObj.getFontType(), textObj.getFontSize(),
                colorVal);
    }

    // 白板是否可以缩放
    public int setWhiteBoardIfScale(boolean isEnable) {
        // The boolean is sent as 1 for true and 0 for false.
        return JRoom.setWhiteBoardIfScale(isEnable ? 1 : 0);
    }


    public int setDeleteModel() {
        return JRoom.setDeleteModel();
    }

    // 设置白板缩放倍数
    public int setWhiteBoardScale(float scale) {
        // The scale factor is passed to native unchanged.
        return JRoom.setWhiteBoardScale(scale);
    }


    /**
     * Drops the singleton reference so the next getInstance builds a new one; init must run again
     * for native callbacks to target that new instance.
     */
    public void destory() {
        if (sInatance != null) {
            ECWbssLogger.d(TAG, "destory");
            sInatance = null;
        }
    }
}
