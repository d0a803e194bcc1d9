/*
 * Bridges an app's customer-service chat to a native messaging layer, in both directions. Outgoing
 * calls assemble event codes and small JSON strings, send them through
 * IMCMMessageNative.sendMCMMessage, and return its result string, sometimes wrapped as
 * RetValueSerialNumber. Incoming native events arrive through onMCMMessageServiceCallback, which
 * init registers, and are routed to send acknowledgements, pushed chat messages or pushed
 * commands. Delivery uses the stored ICustomerServiceCallback, or for pushed messages the
 * YuntxPushCore service callback, with a broadcast as fallback. Instances exist only through init,
 * and destroy clears the callback and context, so later native events reach no listener.
 */
package com.yuntongxun.ecsdk.core;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.util.Base64;

import com.yuntongxun.ecsdk.ECDeskManager;
import com.yuntongxun.ecsdk.ECMcmCmdMessage;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.core.base.im.IMNativeObject;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.filter.IFilter;
import com.yuntongxun.ecsdk.core.jni.IMCMMessageNative;
import com.yuntongxun.ecsdk.core.network.IServiceCallback;
import com.yuntongxun.ecsdk.core.network.YuntxPushCore;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.service.ICustomerServiceCallback;
import com.yuntongxun.ecsdk.core.setup.UserAgent;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECLocationMessageBody;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeCustomerServiceImpl extends IService {
    /**
     * Log tag used by every log call in this class, including the static send helpers that have no
     * instance.
     */
    private static final String TAG = ECLogger.getLogger(NativeCustomerServiceImpl.class);
    /**
     * Set through setMessageFilter; destroy releases it. No other code here reads it.
     */
    private IFilter mFilter;
    /**
     * May be null, because init(Context) passes null; every use checks for null first, so events
     * with no listener are dropped without error.
     */
    private ICustomerServiceCallback mServiceCallBack;

    /**
     * Same as the two-argument init with no service callback, so pushed commands and send
     * acknowledgements reach no listener.
     */
    public static NativeCustomerServiceImpl init(Context context) {
        return init(context, null);
    }

    public static NativeCustomerServiceImpl init(Context context, ICustomerServiceCallback serviceCallback) {
        NativeCustomerServiceImpl impl = new NativeCustomerServiceImpl(context);
        impl.mServiceCallBack = serviceCallback;
        // Registers this instance with the native layer as the target for MCM events, naming the
        // method and its JNI signature: int, String, int, int, returning void. That signature must
        // keep matching onMCMMessageServiceCallback, or the native side cannot find it.
        IMCMMessageNative.setMcmMessageCallBackParams(impl, "onMCMMessageServiceCallback", "(ILjava/lang/String;II)V");
        return impl;
    }

    /**
     * Private so that every instance goes through init and is registered with the native layer.
     */
    private NativeCustomerServiceImpl(Context context) {
        super(context);
    }

    /**
     * Call this last. It releases the filter and drops the listener and the context, and the
     * broadcast fallback in onPushMessage uses mContext.
     */
    public void destroy() {
        if (mFilter != null) {
            mFilter.destroy();
        }
        mServiceCallBack = null;
        mContext = null;
    }

    /**
     * Replaces any earlier filter without destroying it. Only the filter set last is released by
     * destroy.
     */
    public void setMessageFilter(IFilter filter) {
        this.mFilter = filter;
    }

    /**
     * 开始咨询
     */
    public String startConsultation(String agent, int queueType, int serviceUpgradeQueueType, String userData, String accessId) {
        // Queue settings travel as JSON in the sixth native argument. For example, queueType 3
        // with serviceUpgradeQueueType 4 gives {"queueType":3,"serviceUpgradeQueueType":4}.
        String queueJson = buildJsonStr(queueType,serviceUpgradeQueueType);
        // The access id is wrapped as {"accessId":...} and passed in the msgsender position of the
        // native call.
        String values = buildMsgData(accessId);
        // A null userData becomes an empty string before the native call. agent is passed through
        // unchanged.
        String ret = IMCMMessageNative.sendMCMMessage(
                MCMEventDefInner.UserEvt_StartAsk.getEventTypeValue(), agent, ""
                , ECSDKUtils.nullAsNil(userData), values, queueJson, "");
        ECLogger.d(TAG, "[startConsultation] agent: %s , queueType %d , userData %s , accessId %s , result :%s", agent, queueType, userData, accessId, ret);
        return ret;
    }

    /**
     * 组装json
     * @param queueType 排队级别
     * @param serviceUpgradeQueueType 升级客服队列，38388 表示不传
     */
    private String buildJsonStr(int queueType, int serviceUpgradeQueueType){
        JSONObject jsonObject = new JSONObject();
        try {
            // 传递排队级别
            jsonObject.put("queueType",queueType);

            // 38388 is the documented "not passed" value. With it, the key is left out and the
            // JSON holds only queueType.
            if(serviceUpgradeQueueType != 38388){
                // 传递升级客服队列
                jsonObject.put("serviceUpgradeQueueType",serviceUpgradeQueueType);
            }

        } catch (JSONException e) {
            // On a JSON error, the keys put so far are kept and the string built from them is
            // still returned.
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
    /**
     * 封装msgData 特殊处理
     * @param accessId 接入号
     */
    private  String buildMsgData(String accessId){
        // A null accessId makes JSONObject.put remove the key, so the result is "{}".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("accessId",accessId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
    /**
     * 结束咨询
     */
    public String finishConsultation(String agent) {
        ECLogger.d(TAG, "[finishConsultation] agent :" + agent);
        ECMessage msg = ECMessage.createECMessage(ECMessage.Type.TXT);
        msg.setTo(agent);
        // Sends the end-consultation event to the agent with an empty message and returns the raw
        // native result text that RetValueSerialNumber.from gives back.
        return sendCustomerMessage(MCMEventDefInner.UserEvt_EndAsk, agent, "").from();
    }

    /**
     * 满意度提交
     */
    public String submitSatisfaction(String message) {
        // Null becomes an empty string because the native call takes strings. The satisfaction
        // text goes in the msgData position and has no recipient.
        message = ECSDKUtils.nullAsNil(message);
        String ret = IMCMMessageNative.sendMCMMessage(
                MCMEventDefInner.UserEvt_SubmitInvestigate.getEventTypeValue(),
                "", "", "", message, "", "");
        ECLogger.d(TAG, "[submitSatisfaction]  message %s , result :%s", message, ret);
        return ret;
    }

    /**
     * @param eventType  消息类型
     * @param to         接收者
     * @param message    消息内容
     * @param msgData    预留字段 json 格式
     * @param msgsender  发送者
     * @param nickname   昵称
     * @param extra      扩展字段 json
     */
    public static String sendCustomerMessage(int eventType, String to, String message, String msgData, String msgsender,
                                        String nickname, String extra) {

        // Every text argument is made non-null here, so the native layer never gets null from this
        // path.
        message = ECSDKUtils.nullAsNil(message);
        to = ECSDKUtils.nullAsNil(to);
        msgData = ECSDKUtils.nullAsNil(msgData);
        msgsender = ECSDKUtils.nullAsNil(msgsender);
        nickname = ECSDKUtils.nullAsNil(nickname);
        extra = ECSDKUtils.nullAsNil(extra);

        // Four raw event codes get their extra field replaced with an agentId object. Any extra
        // the caller passed for these events is thrown away.
        if (eventType == 65 || eventType == 66 || eventType == 67 || eventType == 49) {
            // 这四个事件的 extra 需要组装 agentId
            JSONObject jsonObject = new JSONObject();
            try {
                // The agent id comes from ThirdPluginDataCache under key "agentId", not from the
                // arguments. If that value is null, the key is left out and extra becomes "{}".
                jsonObject.put("agentId", ThirdPluginDataCache.getValue("agentId"));
            } catch (JSONException e) {
                ECLogger.printErrStackTrace(TAG, e, "buildAgentId value");
            }
            extra = jsonObject.toString();
        }

        String ret = IMCMMessageNative.sendMCMMessage(eventType, to, message, msgData, msgsender, nickname, extra);
        ECLogger.d(TAG, "[sendMCMMessage] to: %s , message %s , result :%s", to, message, ret);
        return ret;
    }

    /**
     * 坐席相关操作 ，见习坐席上班、下班 ，见习坐席通话队列数 ，坐席状态
     */
    public String sendAgentCommand(ECDeskManager.ECAgentManagerType manager, String to, int agentId, int CCSType, String extra) {
        // The agent id is sent as a JSON string while CCSType stays a number. For example, agentId
        // 12 with CCSType 1 gives {"agentId":"12","CCSType":1}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("agentId", String.valueOf(agentId));
            jsonObject.put("CCSType", CCSType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = jsonObject.toString();
        // The event code comes from the manager enum. extra goes in the fifth argument and the
        // built JSON in the sixth, with message and msgData empty. Unlike sendCustomerMessage,
        // nulls are not replaced here.
        return IMCMMessageNative.sendMCMMessage(
                manager.event(), to, "", "", extra, data, "");
    }

    /**
     * 发送客服相关消息，参数含义同 sendCustomerMessage
     */
    public String sendMCMMessage(int manager, String agentId, String message, String msgData, String msgsender,
                                 String nickname, String extra){
        // A thin instance wrapper, so callers holding an instance get the same null handling and
        // agentId rewriting as the static method.
        return sendCustomerMessage(manager, agentId, message,  msgData,  msgsender,nickname, extra);
    }
    // 解析服务器推送的命令 json 并回调
    private void onReceiveCommand(int what, String message) {
        // 格式 {"msgSender":"203","nickName":"203"}
        final ECMcmCmdMessage msg = new ECMcmCmdMessage(what);
        // A malformed message is logged and dropped. The listener is not called, because the JSON
        // exception skips the callback.
        try {
            JSONObject jsonObject = new JSONObject(message);
            // Each key is read only if present, so missing fields keep the default values of
            // ECMcmCmdMessage.
            if (jsonObject.has("msgSender")) {
                msg.setSender(jsonObject.getString("msgSender"));
            }
            if (jsonObject.has("nickName")) {
                msg.setNickName(jsonObject.getString("nickName"));
            }
            if (jsonObject.has("msgjsondata")) {
                // msgjsondata arrives Base64-encoded and is stored as decoded text.
                msg.setData(toBase64Encode(jsonObject.getString("msgjsondata")));

            }
            if (jsonObject.has("userAccount")) {
                msg.setUserAccount(jsonObject.getString("userAccount"));
            }
            // 互联互通
            if (jsonObject.has("osUnityAccount")) {
                msg.setOsUnityAccount(jsonObject.getString("osUnityAccount"));
            }

            //{"queueType":3,"serviceUpgradeQueueType":4}
            if (jsonObject.has("queueType")) {
                // getInt also accepts numeric strings. A value that is not numeric throws and
                // drops the whole command.
                msg.setQueueType(jsonObject.getInt("queueType"));
            }
            if (jsonObject.has("serviceUpgradeQueueType")) {
                msg.setServiceUpgradeQueueType(jsonObject.getInt("serviceUpgradeQueueType"));
            }

            // The listener gets the native serial number as 'what' together with the filled
            // message.
            if (mServiceCallBack != null) {
                mServiceCallBack.onPushCommand(what, msg);
            }

        } catch (JSONException e) {
            ECLogger.printErrStackTrace(TAG, e, "get JSONException ");
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException ");
        }

    }

    // 对 base64 数据解码
    private String toBase64Encode(final String msg) {
        // Null or empty input returns null rather than decoding. Otherwise the Base64 input is
        // decoded and turned into text with the platform default charset.
        if (!ECSDKUtils.isNullOrNil(msg)) {
            // Base64.DEFAULT accepts line breaks in the input. Malformed Base64 makes
            // Base64.decode throw IllegalArgumentException, which the JSON catch in
            // onReceiveCommand does not handle.
            byte[] encode = Base64.decode(msg.getBytes(), Base64.DEFAULT);
            return new String(encode);
        }
        return null;
    }

    /**
     * Passes the account straight to the native layer and returns its int status unchanged.
     */
    public int setMcmOsUintAccount(final String account) {
        return IMCMMessageNative.setMcmOsUintAccount(account);
    }


    /**
     * Parameters arrive as (state, serialNumber) from the dispatcher and are passed to
     * onCustomerBatch in swapped order. For example, state 200 and serial 7 become
     * onCustomerBatch(7, 200).
     */
    private void onSendMessage(int what, int status) {
        try {
            if (mServiceCallBack != null) {
                mServiceCallBack.onCustomerBatch(status, what);
            }
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException onCustomerServiceCallback");
        }
    }

    private void onPushMessage(ECMessage ecMessage) {
        // A registered service callback takes priority over the broadcast.
        IServiceCallback callback = YuntxPushCore.getServiceCallback();
        if (callback == null) {
            if (mContext == null) {
                ECLogger.e(TAG, "[onPushMessage] no context for broadcast, then ignore.");
                return;
            }
            ECLogger.v(TAG, "dispatch receive message on Broadcast");
            Intent intent = new Intent(ECPacketDefineAction.ACTION_MESSAGE);
            // Type 2 with message type 18 tags the broadcast so receivers of ACTION_MESSAGE can
            // tell desk messages apart.
            intent.putExtra("sdk_notify_option_type", 2);
            intent.putExtra("sdk_notify_message_type", 18);
            intent.putExtra("sdk_im_message", ecMessage);
            // Only receivers holding PERMISSION_RECEIVE_MSG get the message. This uses mContext,
            // which destroy sets to null.
            mContext.sendBroadcast(intent, ECPacketDefineAction.PERMISSION_RECEIVE_MSG);
            return;
        }

        try {
            // A failed remote call is only logged. The message is not broadcast as a fallback.
            callback.onReceiveDeskMessage(ecMessage);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException");
        }
    }

    /**
     * @param event       {@link MCMEventDefInner}
     * @param message     根据event 具体使用
     * @param state       状态
     * @param serialNumer 流水号
     */
    public void onMCMMessageServiceCallback(int event, String message, int state, int serialNumer) {
        // Entry point called by the native layer through the method registered in init. The same
        // int, String, int, int signature has to stay.
        ECLogger.d(TAG, "[onCustomerServiceCallback] event:" + event + " ,state:" + state + " ,serialNumber:" + serialNumer + " , message:" + message);
        switch (event) {
            // Send acknowledgement: only the state and serial number matter, and message is
            // ignored.
            case 1://EC_MESSAGE_SEND_ACK
                onSendMessage(state, serialNumer);
                break;
            case 2:///EC_MESSAGE_INFO_NOTIFY
                // The payload is parsed into a message. If parsing fails it returns null, and the
                // event is logged and dropped.
                ECPushMsgInner child = ECHandlePushMessageLogic.handlePushMsg(message);
                if (child == null) {
                    ECLogger.e(TAG, "[onReceiveMessage] parser pushMsg error , then ignore.");
                    return;
                }
                onPushMessage(child.getMessage());
                break;
            case 3:///EC_MESSAGE_CMD_NOTIFY msgjsondata 数据为 base64
                // For commands the serial number is passed as the command type 'what'. Event codes
                // other than 1, 2 and 3 are ignored without logging past the first line.
                onReceiveCommand(serialNumer, message);
                break;
        }
    }

    /**
     * 发送IM消息,这里都是联系客服
     */
    public static RetValueSerialNumber sendCustomerMessage(MCMEventDefInner event, String to, String message) {
        message = ECSDKUtils.nullAsNil(message);
        // This uses the three-argument native call, so no msgData, sender, nickname or extra is
        // sent.
        String sid = IMCMMessageNative.sendMCMMessage(event.getEventTypeValue(), to, message);
        ECLogger.d(TAG, "[sendMCMMessage] to: %s , message %s , result :%s", to, message, sid);
        // Wraps the native result so callers can test it with isRetTrue and read the serial
        // number.
        return RetValueSerialNumber.from(sid);
    }

    /**
     * 发送消息给客服
     */
    public String sendToDeskMessage(ECMessage msg, String sessionId, boolean isUserSend) {
        ECMessage.Type type = msg.getType();
        // A temporary local id is set first. Text, location and file paths replace it with one
        // built from the native serial number once the send succeeds.
        msg.setMsgId(IMNativeObject.getUniqueID(String.valueOf(ECSDKUtils.getIntRandom(2048, 1))));
        msg.setMsgStatus(ECMessage.MessageStatus.SENDING);
        msg.setDirection(ECMessage.Direction.SEND);
        msg.setFrom(UserAgent.getUserid());
        msg.setMsgTime(ECSDKUtils.nowMilliSecond());
        // The session id is the recipient, not the sessionId argument. That argument only reaches
        // text messages as companyId.
        msg.setSessionId(msg.getTo());

        if (type == ECMessage.Type.TXT) {
            return pretreatmentTextMessage(msg, sessionId, isUserSend);
        } else if (type == ECMessage.Type.LOCATION) {
            return pretreatmentLocationMessage(msg, isUserSend);
        } else if (msg.isMultimediaBody()) {
            // Assumes every multimedia body is an ECFileMessageBody. Any other body type throws
            // ClassCastException here.
            ECFileMessageBody body = (ECFileMessageBody) msg.getBody();
            IMNativeObject.MCMType recipientType;
            // The side flag tells the upload whether the user or the channel (agent) is the
            // sender.
            if (isUserSend) {
                recipientType = IMNativeObject.MCMType.MCUSERSIDE;
            } else {

                recipientType = IMNativeObject.MCMType.MCCHANNELSIDE;
            }
            RetValueSerialNumber rvs = IMNativeObject.upLoadMsgFile(body.getLocalUrl(), msg.getTo(), "", type.ordinal(), recipientType, msg.getOpenId());
            // Only a successful upload replaces the message id. On failure the temporary id from
            // above stays.
            if (rvs.isRetTrue()) {
                msg.setMsgStatus(ECMessage.MessageStatus.SENDING);
                msg.setMsgId(IMNativeObject.getUniqueID(rvs.getSerialNum()));
            }
            return rvs.from();
        }

        // Any type that is not text, location or multimedia gets error code 170012 without a send.
        String ret = RetValueSerialNumber.from(170012);
        ECLogger.e(TAG, "[sendMessage]handle unknown message type. " + msg.getType());
        return ret;
    }

    private String pretreatmentTextMessage(ECMessage msg, String sessionId, boolean isUserSend) {
        String result;
        // A text-type message whose body is not ECTextMessageBody is rejected with 170012 before
        // any check on the text.
        if (!(msg.getBody() instanceof ECTextMessageBody)) {
            ECLogger.e(TAG, "ECMessage be without ECTextMessageBody .");
            result = RetValueSerialNumber.from(170012);
            return result;
        }

        ECTextMessageBody textMessageBody = (ECTextMessageBody) msg.getBody();
        String text = textMessageBody.getMessage();
        // Null or whitespace-only text gets 170002. For example, "   " trims to length 0, so the
        // length limit is never reached.
        if(text == null || text.trim().length() == 0) {
            result = RetValueSerialNumber.from(170002);
            return result;
        }

        // The limit counts Java chars of the untrimmed text: 4096 passes and 4097 returns 170001.
        if (text.length() > 4096) {
            result = RetValueSerialNumber.from(170001);
            return result;
        }
        // User sends and agent sends use different event codes. The sessionId is passed on and
        // becomes companyId when it is not empty.
        RetValueSerialNumber rvs = sendCustomerMessageEXt(
                isUserSend ? MCMEventDefInner.UserEvt_SendMSG :MCMEventDefInner.AgentEvt_SendMCM,
                msg.getTo(), textMessageBody.getMessage(), msg.getType().ordinal(),sessionId);
        // The id is replaced only on success, so a failed send keeps the temporary id set in
        // sendToDeskMessage.
        if (rvs.isRetTrue()) {
            msg.setMsgStatus(ECMessage.MessageStatus.SENDING);
            msg.setMsgId(IMNativeObject.getUniqueID(rvs.getSerialNum()));
        }
        return rvs.from();
    }

    /**
     * 有效性判断 格式判断
     */
    private String pretreatmentLocationMessage(ECMessage msg, boolean isUserSend) {
        // The null check comes too late for the caller, which already read msg. Here it only
        // protects direct calls.
        if (msg == null || !(msg.getBody() instanceof ECLocationMessageBody)) {
            ECLogger.e(TAG, "ECMessage can't be without ECLocationMessageBody .");
            return RetValueSerialNumber.from(170012);
        }
        ECLocationMessageBody body = (ECLocationMessageBody) msg.getBody();
        // The location body is turned into message text by ECHandlePushMessageLogic.toLocation. No
        // sessionId is sent, so extra stays empty.
        RetValueSerialNumber rvs = sendCustomerMessageEXt(
                isUserSend ? MCMEventDefInner.UserEvt_SendMSG :MCMEventDefInner.AgentEvt_SendMCM,
                msg.getTo(),ECHandlePushMessageLogic.toLocation(body) , msg.getType().ordinal(),"");

        if (rvs.isRetTrue()) {
            msg.setMsgStatus(ECMessage.MessageStatus.SENDING);
            msg.setMsgId(IMNativeObject.getUniqueID(rvs.getSerialNum()));

        }
        return rvs.from();
    }

    /**
     * @param manager    消息类型
     * @param to         接收者
     * @param message    消息内容
     * @param msgType    消息体类型
     * @param sessionId  非空时以 companyId 放入扩展字段
     */
    public static RetValueSerialNumber sendCustomerMessageEXt(MCMEventDefInner manager, String to, String message, int msgType,String sessionId) {
        // Only message is made non-null. A null 'to' reaches the native call as it is.
        message = ECSDKUtils.nullAsNil(message);

        // The same object feeds two arguments: the nickname position always gets msgType, and the
        // extra position gets it too when a companyId is added.
        JSONObject jsonObject = new JSONObject();
        try {
            // 传递type
            jsonObject.put("msgType",msgType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // extra 传递 sessionId
        String sessionIdStr = "";
        // With a sessionId of "s1" and msgType 0, both the nickname and extra arguments become
        // {"msgType":0,"companyId":"s1"}. With an empty sessionId, extra stays "".
        if(!ECSDKUtils.isNullOrNil(sessionId)){
            try {
                jsonObject.put("companyId",sessionId);
                sessionIdStr = jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The native result string goes to RetValueSerialNumber.from, which gives callers
        // isRetTrue and the serial number.
        String ret = IMCMMessageNative.sendMCMMessage(manager.getEventTypeValue(), to, message,"","",jsonObject.toString(),sessionIdStr);
        ECLogger.d(TAG, "[sendMCMMessage] to: %s , message %s , result :%s", to, message, ret);

        return RetValueSerialNumber.from(ret);
    }

    // 和客服IM消息所用的命令类型
    public enum MCMEventDefInner {

        /**
         * 1	开始客服咨询 外部应用调用
         */
        UserEvt_StartAsk(0x01),
        /**
         * 2	结束客服咨询 外部应用调用
         */
        UserEvt_EndAsk(0x02),
        /**
         * 3	用户发送消息 外部应用调用
         */
        UserEvt_SendMSG(0x03),

        /**
         * 4	用户发送留言邮件 外部应用调用
         */
        UserEvt_SendMail(0x04),

        /**
         * 5	用户发送微信消息 外部应用调用
         */
        UserEvt_SendWXMsg(0x05),

        /**
         *6	用户申请可用客服列表 外部应用调用
         */
        UserEvt_GetAGList(0x06),

        /**
         * 7	响应客服列表 服务器推送
         */
        UserEvt_RespAGList(0x07),

        /**
         * 8
         */
        UserEvt_IRCN(0x08),

        /**
         * 9	应用管理平台发送IM消息
         */
        UserEvt_SendMCM(0x09),

        /**
         * 21	提交满意度调查
         */
        UserEvt_SubmitInvestigate(0x15),

        /**
         * 47	见习坐席上班
         */
        AgentEvt_KFOnWork(0x2F),

        /**
         * 48	见习坐席上班响应
         */
        AgentEvt_KFOnWorkResp(0x30),

        /**
         * 49	见习坐席下班
         */
        AgentEvt_KFOffWork(0x31),

        /**
         * 50	见习坐席下班响应
         */
        AgentEvt_KFOffWorkResp(0x32),

        /**
         * 51	见习坐席通话队列数
         */
        AgentEvt_KFStateOpt(0x33),

        /**
         * 52	见习坐席通话队列数响应
         */
        AgentEvt_KFStateResp(0x34),

        /**
         * 53	坐席IM消息
         */
        AgentEvt_SendMCM(0x35),

        /**
         * 54	客服结束用户咨询
         */
        AgentEvt_EndUserSession(0x36),

        /**
         * 55	客服转接其他客服队列
         */
        AgentEvt_TransKF(0x37),

        /**
         * 56	转客服回应
         */
        AgentEvt_TransKFResp(0x38),

        /**
         * 57	进入呼叫中心
         */
        AgentEvt_EnterCallService(0x39),

        /**
         * 58	进入呼叫中心响应
         */
        AgentEvt_EnterCallSerResp(0x3A),

        /**
         * 59	有新用户会话请求
         */
        NotifyAgent_NewUserAsk(0x3B),

        /**
         * 60	用户结束会话
         */
        NotifyAgent_UserEndAsk(0x3C),

        /**
         * 61	通知客管用户和客服接通
         */
        NotifyCM_UserAgentSession(0x3D),

        /**
         *62	根据留言客服上线通知应用管理平台
         */
        NotifyUser_IRMsg(0x3E),

        /**
         * 63	留言内容
         */
        NotifyAgent_ImHistory(0x3F),

        /**
         *64	客服结束和用户的会话
         */
        NotifyUser_EndAsk(0x40),

        /**
         * 65	见习坐席上班
         */
        AgentEvt_Ready(0x41),
        /**
         * 66	见习坐席下班
         */
        AgentEvt_NotReady(0x42),
        /**
         * 67	成功的建立IM会话并启动质检录音
         */
        AgentEvt_StartIMWithUser(0x43),
        /**
         * 68	释放IM会话并释放质检录音
         */
        AgentEvt_StopIMWithUser(0x44),
        /**
         * 69	客服转接其他客服队列
         */
        AgentEvt_TransferQueue(0x45),
        /**
         * 70	客服进入IM会议
         */
        AgentEvt_EnterImConf(0x46),
        /**
         * 71	建立点对点语音呼叫
         */
        AgentEvt_MakeCall(0x47),
        /**
         * 72	应答语音呼叫
         */
        AgentEvt_AnswerCall(0x48),
        /**
         * 73	挂断语音呼叫
         */
        AgentEvt_ReleaseCall(0x49),
        /**
         * 74	发送通知
         */
        AgentEvt_SendNotify(0x4A),
        /**
         * 75	退出IM会议
         */
        AgentEvt_ExitImConf(0x4B),;
        /**
         * The wire value of each event, sent as the event type and compared in fromId. The
         * constants are listed in enum order, not in any order needed by the protocol.
         */
        private int authType;

        MCMEventDefInner(int authType) {
            this.authType = authType;
        }

        /**
         * Linear search over values(). Unknown ids fall back to UserEvt_StartAsk instead of
         * failing, so fromId(100) returns the start-consultation event.
         */
        public static MCMEventDefInner fromId(int authType) {
            for (MCMEventDefInner u : MCMEventDefInner.values()) {
                if (u.authType == authType)
                    return u;
            }
            //默认返回1
            return UserEvt_StartAsk;
        }

        /**
         * Returns the same int that the send methods pass as the event type to IMCMMessageNative.
         */
        public final int getEventTypeValue() {
            return this.authType;
        }
    }


}
