/*
 * Receives SDK callbacks for calls, IM messages, group notices, message notifies, presence,
 * multi-device state and server pass-through JSON, and routes each one onward. Call and message
 * events are wrapped in an Intent carrying SERVICE_OPT_CODE, plus MESSAGE_SUB_TYPE for messages,
 * and queued to the nested NotifyService through SafeJobIntentService. There receiveImp
 * initialises the SDK if needed and hands the Intent to CallHelper or IMChattingHelper.
 * Pass-through messages are parsed here directly by msgType: some become ECMessage objects stored
 * through IMChattingHelper.insertOfflineMessages, others go to push helpers, and several paths
 * also send local broadcasts. The extra keys written by the build methods must match the keys
 * NotifyService reads back.
 */
package com.yuntongxun.rongxin.lite.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.core.app.SafeJobIntentService;

import com.alibaba.fastjson.JSON;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.ECMultiDeviceState;
import com.yuntongxun.ecsdk.ECUserState;
import com.yuntongxun.ecsdk.booter.ECNotifyReceiver;
import com.yuntongxun.ecsdk.im.ECMessageNotify;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.ecsdk.im.group.ECGroupNoticeMessage;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.net.model.LocSLocationShareUserData;
import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper;
import com.yuntongxun.plugin.voip.CallHelper;
import com.yuntongxun.plugin.voip.VoipManager;
import com.yuntongxun.rongxin.lite.common.ConfNotificationDialog;

import java.util.ArrayList;
import java.util.List;

import app.core.AppContextHolder;
import app.core.AuthTagChecker;
import app.core.AvatarLoader;
import app.core.Base64Util;
import app.core.CirclePushHelper;
import app.core.DeviceMessage;
import app.core.HousekeeperChecker;
import app.core.InviteUserManager;
import app.core.Logger;
import app.core.MiscHelpers;
import app.core.OfficialAccountManager2;
import app.core.RXMessageManager;
import app.core.StringUtils2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK 通知回调
 */
public class YuntxNotifyReceiver extends ECNotifyReceiver {

    /**
     * Intent extra key for the message subtype (17, 19 or 20), set by buildMessageServiceAction
     * and read by dispatchOnReceiveMessage.
     */
    public static final String MESSAGE_SUB_TYPE = "message_type";
    /**
     * Intent extra key for the opcode that receiveImp switches on; 0 is rejected there, so the
     * event types below must stay non-zero.
     */
    public static final String SERVICE_OPT_CODE = "service_opt_code";

    /**
     * Opcodes stored under SERVICE_OPT_CODE: calls go to CallHelper, messages go to
     * dispatchOnReceiveMessage.
     */
    public static final int EVENT_TYPE_CALL = 0x01;
    public static final int EVENT_TYPE_MESSAGE = 0x02;
    private static final String TAG = ".YuntxNotifyReceiver";

    /**
     * 会议通话透传数据的前缀
     */
    private static final String KEY_CONFIG_TYPE = "conftype";

    /**
     * 当有通话请求事件推送到达时触发该事件
     *
     * @param context The Context in which the receiver is running.
     * @param intent  The Intent being received.
     */
    @Override
    public void onCallArrived(Context context, Intent intent) {
        Logger.d(TAG, "接收到通话");
        // Calls whose remote extras contain a conftype entry stop here and never reach
        // NotifyService.
        if (isMeetingCall( intent)) {
            return;
        }
        // The SDK's call extras are copied onto the service Intent, so CallHelper.handleCallIntent
        // later reads them unchanged.
        Intent service = buildServiceAction(EVENT_TYPE_CALL);
        service.putExtras(intent);
        // Enqueued as work under the shared JOB_ID, so the call is processed later in
        // NotifyService rather than inside this callback.
        SafeJobIntentService.startService(context, NotifyService.class, NotifyService.JOB_ID,
                service);
    }

    /**
     * 判断是否是会议通话
     *
     * @param intent intent
     * @return true 会议通话
     */
    private boolean isMeetingCall(Intent intent) {
        String[] extras = null;

        // Starts SDK initialisation from the application context whenever the SDK is not
        // initialised, whether or not the call turns out to be a meeting call.
        if (!ECDevice.isInitialized()) {
            SDKCoreHelper.initAuto(AppContextHolder.getContext());
        } else {
            Logger.v(TAG, "SDKCoreHelper is  showing, gona do nothing");
        }

        try {
            // Read inside try so that a failure only prints the stack trace and leaves extras
            // null, which makes the method return false.
            extras = intent.getStringArrayExtra("com.ccp.phone.remote");
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean meetingTelNumber = false;
        if (extras != null && extras.length > 0) {
            for (String str : extras) {
                Logger.d(TAG, "str==" + str);

                // The first entry that begins with conftype decides the result, and true is
                // returned whatever its last character is: ["conftype0"] and ["conftype1"] both
                // return true, while ["abc"] or an empty array returns false.
                if (str.startsWith(KEY_CONFIG_TYPE)) {
                    meetingTelNumber = str.endsWith("1");

                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 当收到透传通知的时候需要做什么
     *
     * @param context The Context in which the receiver is running.
     * @param message 透传内容
     */
    @Override
    public void onReceiveServerUndefineMessage(Context context, String message) {
        super.onReceiveServerUndefineMessage(context, message);
        Logger.d(TAG, "sdk广播=onReceiveServerUndefineMessage===" + message);
        // A null or empty payload is ignored; text that fails to parse as JSON is caught by the
        // outer catch and only printed.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        try {
            JSONObject jsonObj = new JSONObject(message);
            // Payloads without msgType are ignored; if msgType is not numeric, getInt throws and
            // the outer catch absorbs it.
            if (jsonObj.has("msgType")) {
                int msgType = jsonObj.getInt("msgType");
                switch (msgType) {
                    case 31:
                        // msgType 31 is handled only when the auth checker reports tag 70,
                        // otherwise it is dropped. The payload is parsed a second time to test for
                        // the housekeeper format: matching JSON goes to handleHouseKeeperMsg and
                        // everything else goes to the official-account manager.
                        if (AuthTagChecker.getInstance().hasTag70()) {
                            boolean b = false;
                            if (!StringUtils2.isEmpty(message)) {
                                try {
                                    JSONObject msgJson = new JSONObject(message);
                                    b = HousekeeperChecker.isHousekeeperJson(msgJson);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (b) {
                                handleHouseKeeperMsg(context, jsonObj);
                            } else {
                                OfficialAccountManager2.getInstance().handlePushMessage(message);
                            }
                        }
                        break;

                    case 30:
                        // This returns rather than breaks, so msgType 30 reaches CirclePushHelper
                        // only while the app is not in the foreground.
                        if (AppMgr.isForeground()) {
                            return;
                        }
                        CirclePushHelper.handlePushMessage(message);
                        break;
                    case 60:
                        handleLocSMsg(context, jsonObj);
                        break;

                    case 69:
                        // For msgType 69, msgDomain is Base64-decoded once into a DeviceMessage.
                        // If the stored message with that id is incoming, its voiceRead key is
                        // removed from userData and the record is updated. The case then continues
                        // into default, which only breaks.
                        if (jsonObj.has("msgDomain")) {
                            String msgDomain = jsonObj.optString("msgDomain");
                            if (!StringUtils2.isEmpty(msgDomain)) {
                                String decode = new String(Base64Util.decode(msgDomain));
                                DeviceMessage createfriendRoom = JSON.parseObject(decode, DeviceMessage.class);
                                // Any exception from decoding, parsing or the lookup lands in the
                                // outer catch and leaves the stored message untouched.
                                RXMessage message1 = RXMessageManager.getInstance().findByMsgId(createfriendRoom.getMsgId());
                                if (message1 != null && message1.isIncoming()) {
                                    // userData must be a JSON object string; otherwise the
                                    // JSONException aborts the update.
                                    JSONObject j = new JSONObject(message1.getUserData());
                                    if (j.has("voiceRead")) {
                                        j.remove("voiceRead");
                                        message1.setUserData(j.toString());
                                        RXMessageManager.getInstance().updateMessageDetail(message1, true);
                                    }
                                }
                            }
                        }
                    default:
                        break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Handles msgType 60. msgDomain is Base64-decoded twice to get location-share JSON. Types 1
     * and 5 become local text messages stored through IMChattingHelper, and every parsed payload,
     * whatever its type, is then broadcast with its resolved session. All failures are only
     * logged.
     */
    private void handleLocSMsg(Context context, JSONObject jsonObj) {
        try {
            if (jsonObj.has("msgDomain")) {
                String msgDomain = jsonObj.optString("msgDomain");
                if (!StringUtils2.isEmpty(msgDomain)) {
                    String decode = new String(Base64Util.decode(msgDomain));
                    // The first decode yields text that is itself Base64, so it is decoded a
                    // second time before fastjson parses it.
                    decode = new String(Base64Util.decode(decode));

                    LocSLocationShareUserData LocSLocationShareRoom = JSON.parseObject(decode, LocSLocationShareUserData.class);

                    if (LocSLocationShareRoom != null) {
                        Logger.v(TAG, LocSLocationShareRoom.toString());
                        int type = LocSLocationShareRoom.type;
                        String userId = LocSLocationShareRoom.userName;

                        String sessionId = LocSLocationShareRoom.session;
                        // Group sessions, whose ids start with g, keep the payload session. A
                        // one-to-one share sent by another user is filed under that sender: with
                        // session bob and userName alice, seen by bob, the session becomes alice.
                        // The current user's own share keeps the payload session.
                        if (!sessionId.startsWith("g")) {
                            if (!AppMgr.getCurrentUserName().equals(userId)) {
                                sessionId = LocSLocationShareRoom.userName;
                            }
                        }

                        if (type == 1 || type == 5) {
                            ECMessage message = ECMessage.createECMessage(ECMessage.Type.TXT);
                            message.setMsgStatus(ECMessage.MessageStatus.SUCCESS);
                            message.setVersion(jsonObj.optInt("version"));
                            // The id joins creation time and server id with a bar, e.g. 123 and 42
                            // give 123|42. msgDateCreated must parse as a long, or parseLong
                            // throws and nothing is stored or broadcast.
                            String msgId = jsonObj.optString("msgDateCreated") + "|" + jsonObj.optString("msgId");
                            message.setMsgId(msgId);
                            message.setFrom(jsonObj.optString("msgSender"));
                            message.setMsgTime(Long.parseLong(jsonObj.optString("msgDateCreated")));

                            if (type == 1) {
                                // Type 1 stores a fresh userData JSON built from the share fields;
                                // type 5 instead adds GROUP_NOTICE (the message id) and readInfo
                                // (the current user) to the message's existing userData.
                                String roomNumber = prepareLocationShareUserData(LocSLocationShareRoom, type, message.getMsgId());
                                message.setUserData(roomNumber);
                            } else if (type == 5) {
                                UserData extFlag = UserData.parse(message.getUserData());
                                extFlag.put("GROUP_NOTICE", message.getMsgId());
                                extFlag.put("readInfo", AppMgr.getCurrentUserName());
                                message.setUserData(extFlag.toJson());
                            }
                            ECMessage ECTxtMessageBody = message;

                            // The body text is the localised start or end string, chosen by
                            // re-parsing decode in getLocationShareSnip.
                            ECTextMessageBody txtBody = new ECTextMessageBody(getLocationShareSnip(decode));
                            ECTxtMessageBody.setBody(txtBody);
                            ECTxtMessageBody.setSessionId(sessionId);
                            ECTxtMessageBody.setTo(LocSLocationShareRoom.session);

                            // Direction follows the sharer: the current user's own shares are
                            // stored as sent, all others as received.
                            if (AppMgr.getCurrentUserName().equals(userId)) {
                                ECTxtMessageBody.setDirection(ECMessage.Direction.SEND);
                            } else {
                                ECTxtMessageBody.setDirection(ECMessage.Direction.RECEIVE);
                            }

                            if (type == 1 || type == 5) {
                                //转为RXMSG
                                List<ECMessage> temp = new ArrayList<>();
                                temp.add(message);
                                IMChattingHelper helper = IMChattingHelper.getInstance();
                                // Insertion is synchronised on the helper singleton, as in
                                // handleHouseKeeperMsg, so inserts from the two paths do not
                                // interleave.
                                synchronized (helper) {
                                    helper.insertOfflineMessages((ArrayList<ECMessage>) (temp), true, false, null);
                                }
                            }
                        }
                        // Sent for every parsed payload, including types other than 1 and 5, so
                        // listeners see all share updates together with the resolved session.
                        sendBroadCastLocShare(decode, sessionId);
                    }
                }
            }
        } catch (Exception e) {
            Logger.d(TAG, e.getMessage());
        }
    }

    /**
     * Builds the userData JSON that tags the text message as a location-share message with
     * sMsgType 41 and carries the room number, session and sharer. If building fails, an empty
     * string is returned and stored as userData.
     */
    private String prepareLocationShareUserData(LocSLocationShareUserData LocSLocationShareRoom, int opertion, String msgId) {
        try {
            JSONObject object = new JSONObject();
            object.put("type", LocSLocationShareRoom.type);
            object.put("locationRoomNo", LocSLocationShareRoom.locationRoomNo);
            object.put("session", LocSLocationShareRoom.session);
            object.put("userName", LocSLocationShareRoom.userName);
            object.put("sMsgType", "41");
            object.put("com.yuntongxun.rongxin.message_type", UserData.messagType.TYPE_LocationShareMsg);
            return object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Parses the decoded payload again and maps type 1 to the start string and type 5 to the end
     * string; any other type, or a null parse, gives an empty body.
     */
    private String getLocationShareSnip(String decode) {
        LocSLocationShareUserData LocSLocationShareRoom = JSON.parseObject(decode, LocSLocationShareUserData.class);
        if (LocSLocationShareRoom != null) {
            if (LocSLocationShareRoom.type == 1) {
                return AppContextHolder.getLocalizedContext().getString(R.string.location_share_start);
            } else if (LocSLocationShareRoom.type == 5) {
                return AppContextHolder.getLocalizedContext().getString(R.string.location_share_end);
            }
        }
        return "";
    }

    /**
     * The local broadcast carries the raw decoded JSON, keyed by the action name itself, together
     * with the resolved sessionId.
     */
    private void sendBroadCastLocShare(String decode, String sessionId) {
        Intent intent = new Intent("com.yuntongxun.action.intent.ACTION_LOCATION_SHARE");
        intent.putExtra("com.yuntongxun.action.intent.ACTION_LOCATION_SHARE", decode);
        intent.putExtra("sessionId", sessionId);
        AppContextHolder.sendLocalBroadcast(intent);
    }

    /**
     * Turns a housekeeper push into a received text message in the fixed chamberlain session,
     * inserts it like other offline messages and then broadcasts a sync action. Each field is
     * copied only when its key is present, so absent keys leave the ECMessage defaults.
     */
    private void handleHouseKeeperMsg(Context context, JSONObject jsonObj) {
        ECMessage message = ECMessage.createECMessage(ECMessage.Type.TXT);
        if (jsonObj.has("version")) {
            message.setVersion(jsonObj.optInt("version"));
        }
        if (jsonObj.has("msgId")) {
            message.setMsgId(jsonObj.optString("msgId"));
        }
        if (jsonObj.has("msgReceiver")) {
            message.setTo(jsonObj.optString("msgReceiver"));
        }
        if (jsonObj.has("msgSender")) {
            message.setFrom(jsonObj.optString("msgSender"));
        }
        if (jsonObj.has("msgDateCreated")) {
            // A non-numeric msgDateCreated throws NumberFormatException, which reaches the catch
            // in onReceiveServerUndefineMessage and skips insertion and broadcast.
            message.setMsgTime(Long.parseLong(jsonObj.optString("msgDateCreated")));
        }
        if (jsonObj.has("msgContent")) {
            String msgContent = jsonObj.optString("msgContent");
            if (!StringUtils2.isEmpty(msgContent)) {
                try {
                    // If decoding fails, the raw msgContent is kept and used for both userData and
                    // the body.
                    msgContent = new String(Base64Util.decode(msgContent));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                message.setUserData(msgContent);
                message.setBody(new ECTextMessageBody(msgContent));
            }
        }
        message.setMsgStatus(ECMessage.MessageStatus.RECEIVE);
        message.setSessionId("chamberlain");
        message.setDirection(ECMessage.Direction.RECEIVE);
        List<ECMessage> temp = new ArrayList<>();
        temp.add(message);
        IMChattingHelper helper = IMChattingHelper.getInstance();
        synchronized (helper) {
            helper.insertOfflineMessages((ArrayList<ECMessage>) (temp), false, false, null);
        }
        // The broadcast follows insertion, so receivers handling it can already read the stored
        // message.
        MiscHelpers.broadcastIntent("com.yuntongxun.plugin.im.intent.ACTION_HOUSEKEEPER_MSG_SYNC");

    }


    @Override
    public void onReceiveMultiDeviceState(Context context, ECMultiDeviceState... ecDeviceStates) {
        super.onReceiveMultiDeviceState(context, ecDeviceStates);
        // Only signals that multi-device state changed; the states themselves are not attached to
        // the broadcast.
        MiscHelpers.broadcastIntent("com.yuntongxun.action.intent.ACTION_MULTI_DEVICE_STATE");
    }

    @Override
    public void onReceiveFriendsPublishPresence(Context context, ECUserState... ecUserStates) {
        super.onReceiveFriendsPublishPresence(context, ecUserStates);
        Intent intent = new Intent("com.yuntongxun.action.intent.ACTION_USER_STATE");

        // Copies the varargs into an ArrayList because putParcelableArrayList needs one. Null or
        // empty input gives an empty list, and a broadcast is still sent.
        List<ECUserState> states = new ArrayList<>();
        if (ecUserStates != null && ecUserStates.length != 0) {
            for (int i = 0; i < ecUserStates.length; i++) {
                states.add(ecUserStates[i]);
            }
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("user_state_subscribe", (ArrayList<? extends Parcelable>) states);
        intent.putExtras(bundle);
        AppContextHolder.sendLocalBroadcast(intent);
    }

    /**
     * 接收到消息时交由服务处理
     *
     * @param context 广播执行上下文
     * @param message 消息对象
     */
    @Override
    public void onReceivedMessage(Context context, ECMessage message) {
        Logger.d(TAG, "接收消息 onReceivedMessage");
        // Subtype 17 is read back by dispatchOnReceiveMessage from sdk_im_message as an ECMessage
        // and passed to OnReceivedMessage.
        Intent intent = buildMessageServiceAction(17);
        intent.putExtra("sdk_im_message", message);
        SafeJobIntentService.startService(context, NotifyService.class, NotifyService.JOB_ID, intent);
    }

    @Override
    public void onNotificationClicked(Context context, int notifyId, String detail) {
        Logger.v(TAG, "onNotificationClicked notifyType " + notifyId + " ,sender " + detail);
    }

    @Override
    public void onReceiveMessageNotify(Context context, ECMessageNotify msg) {
        // Subtype 20 sends the notify to IMChattingHelper.onReceiveMessageNotify through the same
        // job queue.
        Intent intent = buildMessageServiceAction(20);
        intent.putExtra("sdk_im_message", msg);
        SafeJobIntentService.startService(context, NotifyService.class, NotifyService.JOB_ID, intent);
    }

    /**
     * sdk回调
     *
     * @param context context
     * @param msg     msg
     */
    @Override
    public void onReceiveGroupNoticeMessage(Context context, ECGroupNoticeMessage msg) {
        Logger.d(TAG, "接收消息 onReceiveGroupNoticeMessage");
        // Subtype 19 sends the group notice to IMChattingHelper.OnReceiveGroupNoticeMessage.
        Intent intent = buildMessageServiceAction(19);
        intent.putExtra("sdk_im_message", msg);
        SafeJobIntentService.startService(context, NotifyService.class, NotifyService.JOB_ID, intent);
    }

    /**
     * Wraps buildServiceAction with the message opcode and adds a subtype. The subtype must be one
     * that dispatchOnReceiveMessage handles, or the work is dropped without any log.
     */
    public Intent buildMessageServiceAction(int type) {
        Intent intent = buildServiceAction(YuntxNotifyReceiver.EVENT_TYPE_MESSAGE);
        intent.putExtra(MESSAGE_SUB_TYPE, type);
        return intent;
    }

    public Intent buildServiceAction(int opcode) {
        // Explicit Intent aimed at NotifyService, built from the application context.
        Intent action = new Intent(AppContextHolder.getContext(), NotifyService.class);
        action.putExtra(SERVICE_OPT_CODE, opcode);
        return action;
    }

    /**
     * Runs queued call and message work. Every Intent passes through receiveImp, which checks the
     * opcode, initialises the SDK when needed and then dispatches by event type.
     */
    public static class NotifyService extends SafeJobIntentService {
        public static final String TAG = "YuntxNotifyReceiver.NotifyService";
        /**
         * Every enqueue call in this file uses this one id.
         */
        public static final int JOB_ID = 0x24;

        @Override
        public void onStart(Intent intent, int startId) {
            super.onStart(intent, startId);
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            Logger.w(TAG, String.format("onStartCommand flags :%d startId :%d intent %s"
                    , flags, startId, intent));
            // The base class queues the intent as work, which onHandleWork then processes.
            return super.onStartCommand(intent, flags, startId);
        }

        @Override
        public void onHandleWork(Intent intent) {
            receiveImp(intent);
        }

        private void receiveImp(Intent receiveIntent) {
            if (receiveIntent == null) {
                Logger.d(TAG, "receiveImp receiveIntent == null");
                return;
            }
            Logger.i(TAG, "intent:action " + receiveIntent.getAction() + "=SDK状态=" + ECDevice.isInitialized());
            // 取得唤起Service的单元
            int optCode = receiveIntent.getIntExtra(SERVICE_OPT_CODE, 0);
            if (optCode == 0) {
                Logger.d(TAG, "receiveImp invalid opcode.");
                return;
            }
            // When the SDK is down, client info is fetched and IMChattingHelper is registered as
            // the chat listener before initAuto starts the SDK.
            if (!ECDevice.isInitialized()) {
                InviteUserManager.getClientInfo(false);

                SDKCoreHelper.setChatReceiveListener(IMChattingHelper.getInstance());
                SDKCoreHelper.initAuto(AppContextHolder.getContext());
            } else {
                Logger.v(TAG, "SDKCoreHelper is  showing, gona do nothing");
            }

            // 根据optCode来区分类型
            switch (optCode) {
                case EVENT_TYPE_CALL:
                    Logger.v(TAG, "receive call event ");
                    // Both branches initialise AvatarLoader and pass the Intent to CallHelper.
                    // When a conference is in the main screen, or, only if it is not,
                    // updateMeetingState returns true, a warning dialog is also shown with the
                    // same Intent.
                    if (ConferenceService.isConferenceInMain() || ConferenceService.updateMeetingState()) {
                        CallHelper callHelper = VoipManager.getCallHelper();
                        AvatarLoader.getInstance();
                        callHelper.handleCallIntent(receiveIntent);
                        //来电展示弹窗
                        ConfNotificationDialog.showWarningDialog(this, receiveIntent);
                    } else {
                        CallHelper callHelper = VoipManager.getCallHelper();
                        AvatarLoader.getInstance();
                        callHelper.handleCallIntent(receiveIntent);
                    }
                    break;
                case EVENT_TYPE_MESSAGE:
                    // Initialisation is checked again just before dispatch, after the attempt
                    // above.
                    if (!ECDevice.isInitialized()) {
                        SDKCoreHelper.initAuto(AppContextHolder.getContext());
                    }
                    dispatchOnReceiveMessage(receiveIntent);
                    break;
            }
        }

        private void dispatchOnReceiveMessage(Intent intent) {
            if (intent == null) {
                Logger.d(TAG, "dispatch receive message fail.");
                return;
            }

            // -1 marks a missing subtype; unknown values fall through the switch and nothing
            // happens.
            int subType = intent.getIntExtra(MESSAGE_SUB_TYPE, -1);
            if (subType == -1) {
                return;
            }
            switch (subType) {
                case 17:
                    // Each case reads the extra back with the type its subtype implies, so the
                    // subtype must match the object stored under sdk_im_message.
                    ECMessage msg = intent.getParcelableExtra("sdk_im_message");
                    IMChattingHelper.getInstance().OnReceivedMessage(msg);
                    break;
                case 19:
                    ECGroupNoticeMessage groupMsg = intent.getParcelableExtra("sdk_im_message");
                    IMChattingHelper.getInstance().OnReceiveGroupNoticeMessage(groupMsg);

                    break;
                case 20:
                    ECMessageNotify msgNotify = intent.getParcelableExtra("sdk_im_message");
                    IMChattingHelper.getInstance().onReceiveMessageNotify(msgNotify);
                    break;
            }
        }


    }
}
