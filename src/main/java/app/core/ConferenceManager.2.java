/*
 * Sends control commands to a hardware device as chat messages through the ECDevice chat manager.
 * Each command method builds a SendMsgModel with a numeric command type and a MsgData payload,
 * then hands it to sendTransportMsg, which serializes it to JSON, attaches it as user data of a
 * text message with a fixed body, and sends that to the device's user id. Outcomes reach the
 * caller only through ActionResultCallback.onActionResult, carrying the SDK's error code or 7001
 * when nothing was sent. Callers reach the single instance through getInstance.
 */
package app.core;

import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.conference.bean.HardwareDisplayMember;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.bean.SendMsgModel;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCControlDeviceActivity;

import java.util.ArrayList;

public class ConferenceManager {
    /**
     * Fixed body text of every command message; the JSON payload never goes in the body, only in
     * the user data.
     */
    private static final String HARDWARE_CMD_TAG = "ytx-control-hardware";
    private static ConferenceManager instance;
    private String TAG;
    public HardwareMsgListener hardwareMsgListener;

    /**
     * Private, so instances come only from getInstance; TAG, the simple class name, prefixes every
     * log line.
     */
    private  ConferenceManager() {
        Logger6 logger = Logger6.INSTANCE;
        this.TAG = ConferenceManager.class.getSimpleName();
    }

    /**
     * Creates the instance on the first call and returns that instance on later calls.
     */
    public static ConferenceManager getInstance() {
        if (instance == null) {
            synchronized(ConferenceManager.class) {
                instance = new ConferenceManager();
            }
        }

        ConferenceManager manager = instance;
        return manager;
    }

    /**
     * Command type 50331654 with one boolean from isPowerOn; the activity is passed on as the
     * result callback, so it receives the send outcome.
     */
    public final void sendPowerCommand(String hardwareUserId, boolean isPowerOn, YHCControlDeviceActivity viewCallback) {
        SendMsgModel sendMsgModel = new SendMsgModel();
        sendMsgModel.a(50331654);
        SendMsgModel.MsgData msgData = new SendMsgModel.MsgData();
        msgData.e(isPowerOn);
        sendMsgModel.c(msgData);
        this.sendTransportMsg(hardwareUserId, sendMsgModel, viewCallback);
    }

    /**
     * Payload carries the meeting number, the AppMgr.w() value, a call to g() and the password;
     * viewCallback gets the send outcome.
     */
    public final void sendTextCommand(String hardwareUserId, String meetingNo, String pwd, final ActionResultCallback viewCallback) {
        SendMsgModel sendMsgModel = new SendMsgModel();
        sendMsgModel.a(50331650);
        SendMsgModel.MsgData msgData = new SendMsgModel.MsgData();
        msgData.r(meetingNo);
        msgData.i(AppMgr.w());
        msgData.g();
        msgData.o(pwd);
        sendMsgModel.c(msgData);
        this.sendTransportMsg(hardwareUserId, sendMsgModel, viewCallback);
    }

    /**
     * Payload combines f() and g() calls, the AppMgr.w() value set through both d and i, and the
     * isMaster flag.
     */
    public final void sendSwitchCommand(String hardwareUserId, boolean isMaster, ViewCallbackDispatcher viewCallback) {
        SendMsgModel sendMsgModel = new SendMsgModel();
        sendMsgModel.a(50331655);
        SendMsgModel.MsgData msgData = new SendMsgModel.MsgData();
        msgData.f();
        msgData.d(AppMgr.w());
        msgData.i(AppMgr.w());
        msgData.g();
        msgData.p(isMaster);
        sendMsgModel.c(msgData);
        this.sendTransportMsg(hardwareUserId, sendMsgModel, viewCallback);
    }

    public final void sendTransportMsg(String hardwareUserId, SendMsgModel sendMsg, final ActionResultCallback resultCallBack) {
        ServiceLocator.getService();
        // The whole model, command type and payload together, becomes one JSON string per send.
        String json = new JsonSerializer().toJson(sendMsg);
        StringBuilder stringBuilder = (new StringBuilder()).append("sendTransportMsg hardwareUserId is ").append(hardwareUserId);
        Logger6.logVerboseTagged(this.TAG, stringBuilder.toString());
        ECChatManager chatManager = ECDevice.getECChatManager();
        // Both a non-empty target id and an available chat manager are required; otherwise no
        // message is built at all.
        if(!StringUtils2.isEmpty(hardwareUserId) && chatManager!= null) {
            // The command travels as the user data of a tagged text message.
            final ECMessage msg = ECMessage.createECMessage(ECMessage.Type.TXT);
            msg.setMsgTime(System.currentTimeMillis());
            msg.setTo(hardwareUserId);
            ECTextMessageBody messageBody = new ECTextMessageBody(HARDWARE_CMD_TAG);
            msg.setBody(messageBody);
            msg.setUserData(json);
            chatManager.sendMessage(msg, new ECChatManager.OnSendMessageListener() {
                @Override
                public void onSendMessageComplete(ECError error, ECMessage message) {
                    if (resultCallBack != null) {
                        // Every completion reports error.errorCode here, so success and failure
                        // both arrive through the same callback.
                        resultCallBack.onActionResult(error.errorCode);
                    }
                    Logger6.logVerboseTagged(ConferenceManager.this.TAG, "onSendMessageComplete  " + message.getMsgId());
                }

                @Override
                public void onProgress(String msgId, long totalByte, long progressByte) {
                }
            });
        } else {
            // With no target or no chat manager the callback, if given, gets 7001 before this
            // method returns.
            if (resultCallBack != null) {
                resultCallBack.onActionResult(7001);
                Logger6.logVerboseTagged(this.TAG, "onSendMessageComplete  33333333");
            }

        }
    }

    /**
     * Builds a command of type 67108870 carrying action and a list of HardwareDisplayMember
     * entries converted from members.
     */
    public final void sendMembersCommand(String hardwareUserId, int action, final ActionResultCallback viewCallback, NetMeetingMember... members) {
        SendMsgModel sendMsgModel = new SendMsgModel();
        sendMsgModel.a(67108870);
        SendMsgModel.MsgData msgData = new SendMsgModel.MsgData();
        msgData.a(action);
        ArrayList memberList = new ArrayList();
        NetMeetingMember[] memberArray = members;
        int count = members.length;
        int index = 0;

        while(true) {
            HardwareDisplayMember displayMember;
            if(index >= count) {
                // The member list is attached only when at least one member survived, but the
                // command is sent either way with just the action.
                if(memberList.size() > 0) {
                    msgData.m(memberList);
                }

                sendMsgModel.c(msgData);
                this.sendTransportMsg(hardwareUserId, sendMsgModel, viewCallback);
                return;
            }

            NetMeetingMember member = memberArray[index];
            // Null members and members whose e() is empty are dropped: for (null, A with e() "x",
            // B with empty e()) only one entry, built from A, is kept.
            if(member != null && !StringUtils2.isEmpty(member.e())) {
                displayMember = new HardwareDisplayMember();
                displayMember.c(member.e());
                // Device type is set only when i() is non-null, converted by
                // ConferenceUtils.getDeviceTypeValue.
                if(member.i() != null) {
                    displayMember.a(ConferenceUtils.getDeviceTypeValue(member.i()));
                }

                memberList.add(displayMember);
            }

            ++index;
        }
    }
}
