package app.core;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.core.setup.AndroidDeviceIdFactory;
import com.yuntongxun.ecsdk.im.ECCmdMessageBody;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.ecsdk.im.ECUserStateMessageBody;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.manager.ImChatManager;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageFilter {

    private static final String TAG = MessageFilter.class.getSimpleName();
    private static final String INTENT_ACTION_VIDEOTOVOICE_MESSAGE = "coreadm.yuntongxun.videotovoice_message";
    private static volatile MessageFilter instance;
    private MessageListener3 mMonitorReceiveListener;
    public static WorkAppMsgListener mWorkAppInfoReceiveListener;

    private MessageFilter() {
    }

    public WbssListener onFilterWbssMessageListener;

    public static MessageFilter getInstance() {
        if (instance == null) {
            synchronized (MessageFilter.class) {
                if (instance == null) {
                    instance = new MessageFilter();
                }
            }
        }
        return instance;
    }

    public void setMonitorReceiveListener(MessageListener3 messageListener) {
        this.mMonitorReceiveListener = messageListener;
    }

    /**
     * 消息过滤收入
     */
    public boolean filterMessage(RXMessage message) {
        // 自己发给自己的通知消息
        if (AppMgr.getUserId().equals(message.getSender()) && message.isSelfNotifyMsg()) {
            return true;
        }
        // 同步消息不处理展示
        if (message.isSelfSyncMsg(message)) {
            return true;
        }
        if (message.getType() == ECMessage.Type.CMD
                || message.getType() == ECMessage.Type.TXT) {
            if (message.isToDoMsg()) {
                ECHandlerHelper.postRunnOnUI(new MessageRunnable(this, message));

                return true;
            }
            String contentData = message.getUserData();
            try {
                if (!StringUtils2.isEmpty(contentData)) {
                    JSONObject json = new JSONObject(contentData);
                    if (json.has("sMsgType")) {
                        String type = json.getString("sMsgType");
                        if (type.equals("31")) {
                            int msgState = json.getInt("MsgState");
                            int msgType = json.getInt("MsgType");
                            String desc = json.getString("Data");
                            String code = json.getString("Code");
                            if (message.getSender().equals(AppMgr.getUserId()) &&
                                    (msgState != -1 && msgType != 0)) {
                                return true;
                            }
                            if (msgType == 2 && msgState == 0) {
                                Logger3.logVerbose("sunflow not support");
                                return true;
                            } else if (msgType == 2 && msgState == -1) {
                                ToastUtil2.showToastMessage(AppContextHolder.getLocalizedContext().getString(com.yuntongxun.plugin.common.R.string.comm_refuse_to_be_controlled), Toast.LENGTH_SHORT);
                                return true;
                            } else if (msgType == 4 && msgState == 1) {
                                Logger3.logVerbose("sunflow not support");
                                return true;
                            } else if (msgType == 4 && msgState == -1) {
                                ToastUtil2.showToastMessage(AppContextHolder.getLocalizedContext().getString(com.yuntongxun.plugin.common.R.string.comm_verification_code_error), Toast.LENGTH_SHORT);
                                return true;
                            } else if (msgType == 3 && msgState == 0) {
                                Logger3.logVerbose("sunflow not support");
                                return true;
                            } else if (msgType == 0 && msgState == -1) {
                                Logger3.logVerbose("sunflow not support");
                                return true;
                            }
                            return true;
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


            contentData = message.getUserData();
            try {
                if (!StringUtils2.isEmpty(contentData)) {
                    JSONObject json = new JSONObject(contentData);
                    if (json.has("sMsgType")) {
                        String type = json.getString("sMsgType");
                        if (type.equals("32")) {
                            int deviceType = json.getInt("DeviceType");
                            int state = json.getInt("State");
                            if (state == 1) {
                                com.yuntongxun.ecsdk.ECDeviceType deviceName = AndroidDeviceIdFactory.getDeviceType(deviceType);
                                String tips = DemoUtils.getDeviceTypeName(deviceName) + AppContextHolder.getLocalizedContext().getString(com.yuntongxun.plugin.common.R.string.comm_the_end_has_controlled_the_pc);
                                ToastUtil2.showToastMessage(tips, Toast.LENGTH_SHORT);
                                Intent intent = new Intent("com.yuntongxun.action.intent.ACTION_SUN_FLOWER_SYNC");
                                AppContextHolder.sendLocalBroadcast(intent);
                            }
                            return true;
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


            if (message.getType() == ECMessage.Type.CMD && message.getSession().equals("~ytxfa")
                    && !StringUtils2.isEmpty(message.getUserData())) {

                String sMsgType = UserData.getInstance().getValue(message.getUserData(), "sMsgType");
                if (sMsgType.equals("20")) {
                    String online = UserData.getInstance().getValue(message.getUserData(), "online");
                    if (!StringUtils2.isEmpty(online) && (online.equals("0") || online.equals("1"))) {
                        Intent intent = new Intent();
                        intent.setAction("com.yuntongxun.action.intent.ACTION_MULTI_DEVICE_ONLINE");
                        intent.putExtra("multi_device_state", online.equals("1") ? true : false);
                        intent.putExtra("sync_device_name", "PC_online");
                        AppContextHolder.sendLocalBroadcast(intent);

                        return true;
                    }
                } else {
                    String deviceTypeKey = UserData.getInstance().getValue(message.getUserData(), "com.yuntongxun.rongxin.message_type");
                    String syncDeviceName = UserData.getInstance().getValue(message.getUserData(), "com.yuntongxun.rongxin.syncDeviceName");
                    if (!StringUtils2.isEmpty(deviceTypeKey) && (deviceTypeKey.equals("PC_online") || deviceTypeKey.equals("PC_offline"))) {
                        Intent intent = new Intent();
                        intent.setAction("com.yuntongxun.action.intent.ACTION_MULTI_DEVICE_ONLINE");
                        intent.putExtra("multi_device_state", deviceTypeKey.equals("PC_online") ? true : false);
                        intent.putExtra("sync_device_name", deviceTypeKey.equals("PC_online") ? syncDeviceName : "");
                        AppContextHolder.sendLocalBroadcast(intent);
                        return true;
                    }
                }


            }

            // 多端消息处理
            if (message.getType() == ECMessage.Type.CMD
                    && (message.getSession().equals("~ytxfa")
                    || message.getSession().equals(AppMgr.getUserId()))
                    && !StringUtils2.isEmpty(message.getUserData())) {
                if (message.isMuteNotice()) {
                    if (!AppConfig.MSG_NOTICE_SET_MUTE) {
                        return true;
                    }
                    //免打扰
                    String account;
                    Intent intent = new Intent();
                    intent.setAction("com.yuntongxun.action.intent.ACTION_MSG_NOTICE_SET_MUTE");
                    if (!StringUtils2.isEmpty(message.getUserData()) && UserData.getInstance().getValue(message.getUserData(), "sMsgType").equals("29")) {

                        String userName = UserData.getInstance().getValue(message.getUserData(), "sid");
                        String isMute = UserData.getInstance().getValue(message.getUserData(), "isMute");
                        if (!AppMgr.getUserId().equals(userName)) {
                            account = userName;
                        } else {
                            account = "~ytxfa";
                        }
                        intent.putExtra("userName", account);
                        intent.putExtra("isMute", isMute.equals("1") ? true : false);

                        AppContextHolder.sendLocalBroadcast(intent);
                        return true;
                    }

                    String userName = UserData.getInstance().getValue(message.getUserData(), "account");
                    String isMute = UserData.getInstance().getValue(message.getUserData(), "isMute");
                    if (!AppMgr.getUserId().equals(userName)) {
                        account = userName;
                    } else {
                        account = "~ytxfa";
                    }
                    intent.putExtra("userName", account);
                    intent.putExtra("isMute", isMute.equals("true") ? true : false);

                    AppContextHolder.sendLocalBroadcast(intent);
                    return true;
                } else if (message.isProfileChangedMsg() && message.getSession().equals("~ytxfa")) {
                    if (ImChatManager.getInstance().onImBindViewListener != null) {
                        ImChatManager.getInstance().onImBindViewListener.onUpdateUserInfo(AppContextHolder.getContext(), AppMgr.getUserId());
                    }
                    return true;
                } else if (message.isStickyOnTopMsg()) {
                    if (AppConfig.IGNORE_STICKY_ON_TOP_SYNC) {
                        return true;
                    }
                    String account;
                    Intent intent = new Intent();
                    intent.setAction("com.yuntongxun.action.intent.action_sticky_on_top");
                    if (UserData.getInstance().getValue(message.getUserData(), "sMsgType").equals("21")) {
                        String userName = UserData.getInstance().getValue(message.getUserData(), "sid");
                        String isMute = UserData.getInstance().getValue(message.getUserData(), "isTop");
                        account = userName;

                        intent.putExtra("userName", account);
                        intent.putExtra("checked", isMute.equals("1") ? true : false);
                        if (!StringUtils2.isEmpty(userName) && !StringUtils2.isEmpty(isMute)) {
                            AppContextHolder.sendLocalBroadcast(intent);
                        }
                        return true;
                    }
                    String userName = UserData.getInstance().getValue(message.getUserData(), "account");
                    String isMute = UserData.getInstance().getValue(message.getUserData(), "isTop");
                    account = userName;

                    intent.putExtra("userName", account);
                    intent.putExtra("checked", isMute.equals("true") ? true : false);
                    if (!StringUtils2.isEmpty(userName) && !StringUtils2.isEmpty(isMute)) {
                        AppContextHolder.sendLocalBroadcast(intent);
                    }
                    return true;
                }
            }

            //刷新会话内容
            if (message.getType() == ECMessage.Type.CMD
                    && (message.getSession().equals("~ytxfa") || message.getSession().equals(AppMgr.getUserId()))
            ) {
                if (UserData.getInstance().getValue(message.getUserData(), "sMsgType").equals("39")) {
                    //刷新会话内容
                    String sessionId = UserData.getInstance().getValue(message.getUserData(), "sessionId");
                    ConversationDbManager conversationDbManager = ConversationDbManager.getInstance();
                    if (StringUtils2.isEmpty(sessionId)) {
                        return true;
                    }
                    Conversation conversation = conversationDbManager.findBySessionId(sessionId);
                    if (conversation == null) {
                        return true;
                    }
                    conversation.setUpdateTime(System.currentTimeMillis());
                    conversationDbManager.update(conversation);

                    return true;

                }
            }

            if (message.isVideoToVoice()) {
                Intent intent = new Intent(INTENT_ACTION_VIDEOTOVOICE_MESSAGE);
                intent.putExtra("from", "" + message.getSender());
                AppContextHolder.sendLocalBroadcast(intent);
                return true;
            }

            String mBell = message.getBody() instanceof ECCmdMessageBody ? ((ECCmdMessageBody) message.getBody()).getMessage()
                    : ((ECTextMessageBody) message.getBody()).getMessage();
            // 单个响铃字符的消息不展示
            if ((mBell != null && mBell.length() == 1 && mBell.charAt(0) == '\u0007') || message.isHiddenMsg()) {
                return true;
            }


            if (UserData.getInstance().getValue(message.getUserData(), "sMsgType").equals("24")) {
                //撤回
                String account = UserData.getInstance().getValue(message.getUserData(), "sid");
                if (account != null && !account.equals("")) {
                    long id = ConversationDbManager.getInstance().queryIdBySessionId(account);
                    ConversationDbManager.getInstance().deleteById(id);
                }
                return true;
            }

            if (ImChatManager.getInstance().onReceiverFriendValMsgListener != null) {
                int compState = ImChatManager.getInstance().onReceiverFriendValMsgListener.onReceiverFriendValMsg(message.toECMessage());
                if (compState == 33) {
                    return true;
                } else if (compState == 34) {


                    if (message.isSingleChat()) {
                        if (TextUtils.isEmpty(mBell)) {
                            return true;
                        }
                        if (!"~ytxfa".equals(message.getSender())) {
                            return false;
                        }
                        //普通消息当成系统消息处理
                        String account = null;
                        String messageBody = null;


                        account = UserData.getInstance().getValue(message.getUserData(), "account");
                        messageBody = UserData.getInstance().getValue(message.getUserData(), "msg");


                        if (StringUtils2.isEmpty(account)) {
                            return true;
                        }

                        message.setSender(account);
                        message.setSession(account);
                        message.setText(messageBody);

                    } else {
                        UserData userData = UserData.parse(message.getUserData());
                        userData.put("GROUP_NOTICE", AppMgr.getUserId());
                        userData.put("readInfo", AppMgr.getUserId());
                        message.setUserData(userData.build());
                    }
                    return false;
                }
            }

            //撤回
            if (UserData.getInstance().getValue(message.getUserData(), "sMsgType").equals("24")) {
                String account = UserData.getInstance().getValue(message.getUserData(), "sid");
                if (account != null && !account.equals("")) {
                    long id = ConversationDbManager.getInstance().queryIdBySessionId(account);
                    ConversationDbManager.getInstance().deleteById(id);
                }
                return true;
            }

            if (UserData.getInstance().getValue(message.getUserData(), "com.yuntongxun.rongxin.message_type").equals("ProfileChanged")) {
                return true;
            }

            //获取自定义信息
            String contentStr = message.getUserData();
            if (!TextUtils.isEmpty(contentStr)) {
                String wbssType = UserData.getInstance().getValue(contentStr, "wbssType");
                if (wbssType.equals("0")) {
                    ECCmdMessageBody body = new ECCmdMessageBody(AppContextHolder.getLocalizedContext().getString(com.yuntongxun.plugin.im.R.string.ytx_click_join_wbss_room));
                    message.setBody(body);
                } else if (wbssType.equals("1")) {
                    if (onFilterWbssMessageListener != null) {
                        onFilterWbssMessageListener.onStartWbss(contentStr);
                    }
                    return true;
                } else if (wbssType.equals("2")) {
                    if (onFilterWbssMessageListener != null) {
                        onFilterWbssMessageListener.onHideWbss(contentStr);
                    }
                    return true;
                }
            }

            contentStr = message.getUserData();
            if (!TextUtils.isEmpty(contentStr)) {
                if (contentStr.contains("customtype=350")) {
                    if (mMonitorReceiveListener != null) {
                        message.setStatus(ECMessage.MessageStatus.RECEIVE);
                        mMonitorReceiveListener.onMessageReceived(message);
                    }
                    PreferenceHelper.getInstance().putBoolean(ECPreferenceSettings.SETTINGS_IS_SHOW_MONITOR.getId(), true);
                }
            }
            //处理新同步消息
            contentStr = message.getUserData();
            if (!TextUtils.isEmpty(contentStr)) {
                if (contentStr.contains("customtype=351")) {
                    if (mWorkAppInfoReceiveListener != null) {
                        mWorkAppInfoReceiveListener.onReceiveWorkAppMsg(contentStr);
                        return true;
                    }
                    String oldMsg = AppMgr.getSharedPreferences().getString("unreadUserData", "");
                    String newMsg = CompositeHelper.concatThree(oldMsg, contentStr, "#");
                    AppMgr.getSharedPreferences().edit().putString("unreadUserData", newMsg).commit();

                    return true;
                }
            }

            if (!RedPacketUtil.getInstance().isMyAckMessage(message, AppMgr.getUserId())) {
                RXMessageManager.getInstance().deleteMessage(message);
                return true;
            }

            //修改密码同步消息
            contentStr = message.getUserData();
            if (!TextUtils.isEmpty(contentStr)) {
                if (contentStr.contains("updatePwdPBSIM")) {
                    String syncMsg = contentStr.substring(contentStr.indexOf(",") + 1, contentStr.length());
                    try {
                        JSONObject jsonObject = new JSONObject(syncMsg);
                        if (jsonObject.has("syncDeviceName")) {
                            if (StringUtils2.isEmpty(jsonObject.getString("syncDeviceName"))) {
                                return true;
                            }
                        }
                        if (jsonObject.has("updatePwdPBSIM")) {
                            String content = jsonObject.getString("updatePwdPBSIM");
                            JSONObject contentObj = new JSONObject(content);
                            if (contentObj.has("clientPwdMD5")) {
                                AccountListener accountListener = ImChatManager.getInstance().getAccountListener();
                                if (null != accountListener) {
                                    accountListener.onUpdatePassword(message.getSender());
                                }
                                return true;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            if (message.isSyncSentMsg() && AppMgr.getUserId().equals(message.getSender())) {
                return true;
            }


            //账号冻结
            contentStr = message.getUserData();
            if (!TextUtils.isEmpty(contentStr)) {
                if (contentStr.contains("customtype=101")) {
                    AccountListener accountListener = ImChatManager.getInstance().getAccountListener();
                    if (null != accountListener) {
                        accountListener.onAccountFreeze(message.getSender());
                    }
                    return true;
                }
            }
            //账号已删除
            contentStr = message.getUserData();
            if (!TextUtils.isEmpty(contentStr)) {
                if (contentStr.contains("customtype=102")) {
                    AccountListener accountListener = ImChatManager.getInstance().getAccountListener();
                    if (null != accountListener) {
                        accountListener.onAccountDel(message.getSender());
                    }
                    return true;
                }
            }
            //账号离职
            contentStr = message.getUserData();
            if (!TextUtils.isEmpty(contentStr)) {
                if (contentStr.contains("customtype=103")) {
                    try {
                        String syncMsg = contentStr.substring(contentStr.indexOf(",") + 1, contentStr.length());
                        JSONObject jsonObject = new JSONObject(syncMsg);
                        jsonObject.has("syncDeviceName");
                        if (jsonObject.has("account")) {
                            String account = jsonObject.getString("account");
                            if (!StringUtils2.isEmpty(account)) {
                                AccountListener accountListener = ImChatManager.getInstance().getAccountListener();
                                if (null != accountListener) {
                                    accountListener.onUserDeparture(account);
                                }
                            }
                        }
                        return true;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            }
            //接收会议的邀请消息
            contentStr = message.getUserData();
            if (!TextUtils.isEmpty(contentStr)) {
                if (contentStr.contains("customtype=620")) {
                    try {
                        Logger3.logVerboseTagged(TAG, contentStr);
                        String syncMsg = contentStr.substring(contentStr.indexOf(",") + 1, contentStr.length());
                        byte[] byteMessage = syncMsg.getBytes();
                        String message1 = new String(Base64.decode(byteMessage, Base64.DEFAULT));
                        Logger3.logVerboseTagged(TAG, message1);
                        JSONObject jsonObject = new JSONObject(message1);
                        if (jsonObject.has("data")) {
                            JSONObject dataJson = jsonObject.getJSONObject("data");
                            String confId = dataJson.getString("confId");
                            if (!StringUtils2.isEmpty(confId)) {
                                ConferenceJoinListener2 joinListener = ImChatManager.getInstance().getConferenceListener();
                                if (null != joinListener) {
                                    joinListener.onJoinConference(confId);
                                }
                            }
                        }
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return true;
                }
            }

            //过滤多端相关消息


            contentData = message.getUserData();
            if (UserData.getInstance().getValue(contentData, "sMsgType").equals("20")) {
                return true;
            }


            //客户端：要求sync_device_name 等于 PC，不响应其他终端的自定义消息。
            if (!TextUtils.isEmpty(contentData)) {
                if (contentData.contains("customtype=1000")) {
                    try {
                        String syncMsg = contentData.substring(contentData.indexOf(",") + 1, contentData.length());
                        JSONObject jsonObject = new JSONObject(syncMsg);
                        if (jsonObject.has("type") && jsonObject.has("syncDeviceName")) {
                            String type = jsonObject.getString("type");
                            String syncDeviceName = jsonObject.getString("syncDeviceName");
                            if ("0".equals(type) && !"PC".equals(syncDeviceName)) {
                                return true;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            contentData = message.getUserData();
            if (!TextUtils.isEmpty(contentData) && "34".equals(UserData.getInstance().getValue(contentData, "sMsgType"))) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(contentData);
                    Logger3.logVerboseTagged("filterMeetingLiveUserMsg", contentData.toString());
                    if (jsonObject.has("confId")) {
                        String confId = jsonObject.getString("confId");
                        if (confId != null) {
                            Intent intent = new Intent();
                            intent.setAction("com.yuntongxun.action.intent.meetingNewsReceiver");
                            intent.setData(Uri.parse("download://com.yuntongxun.plugin.meeting/news?internal=true"));
                            intent.setPackage(AppContextHolder.getPackageName());
                            intent.putExtra("MeetinngLiveNotification", contentData);
                            AppContextHolder.sendBroadcastToReceivers(AppContextHolder.getContext(), intent);
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return true;
            }
        } else if (message.getType() == ECMessage.Type.STATE) {
            // 输入状态消息
            ECMessage ecMessage = message.toECMessage();
            if (ecMessage.getType() == ECMessage.Type.STATE) {
                String from = ecMessage.getForm();
                String to = ecMessage.getTo();
                Logger3.logVerboseTagged(TAG, "[filterInputStateMessage] msgFrom:" + from + ",msgTo:" + to);
                if (TextUtils.isEmpty(ecMessage.getTo())
                        || !ecMessage.getTo().startsWith("g") && !ecMessage.getTo().startsWith("G")) {
                    String state = ((ECUserStateMessageBody) ecMessage.getBody()).getMessage();
                    Intent intent = new Intent();
                    intent.putExtra("chat_state_from", from);
                    intent.putExtra("chat_state", state);
                    if (!TextUtils.isEmpty(ecMessage.getUserData())) {
                        intent.putExtra("chat_state_userdata", ecMessage.getUserData());
                    }
                    intent.setAction("com.yuntongxun.rongxin_chat_state");
                    AppContextHolder.sendLocalBroadcast(intent);
                    return true;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 会话UI相关
     */
    public static void parseFileMessage(RXMessage message) {
        if (message.isCustomFileMsg()) {
            message.setType(ECMessage.Type.FILE);
            //chatcontent 包含文件类型的标记
            String userData = message.getUserData();
            if (TextUtils.isEmpty(userData)) {
                return;
            }
            // 文件消息
            String messType = UserData.getInstance().getValue(userData, "sMsgType");
            if (messType.equals("23")) {
                String url = UserData.getInstance().getValue(userData, "fileUrl");
                String mFileName = UserData.getInstance().getValue(userData, "fileName");
                String mLength = UserData.getInstance().getValue(userData, "length");
                String originLen = UserData.getInstance().getValue(userData, "originLen");
                //Message的文件属性
                ECFileMessageBody body = new ECFileMessageBody();
                //远程url
                body.setRemoteUrl(url);
                //文件名称
                body.setFileName(mFileName);
                //文件大小
                body.setLength(TextUtils.isEmpty(mLength) ? 0 : Long.parseLong(mLength));
                if (!StringUtils2.isEmpty(originLen)) {
                    body.setOriginFileLength(Long.parseLong(originLen));
                }
                message.setBody(body);

            } else {
                String url = UserData.getValue(userData, "fileUrl");
                String mFileName = UserData.getValue(userData, "fileName");
                String mLength = UserData.getValue(userData, "length");
                String originLen = UserData.getValue(userData, "originFileLen");
                //Message的文件属性
                ECFileMessageBody body = new ECFileMessageBody();
                //远程url
                body.setRemoteUrl(url);
                //文件名称
                body.setFileName(mFileName);
                //文件大小
                body.setLength(StringUtils2.isEmpty(mLength) ? Long.parseLong("0") : Long.parseLong(mLength));

                body.setOriginFileLength(StringUtils2.isEmpty(originLen) ? Long.parseLong("0") : Long.parseLong(originLen));
                message.setBody(body);
            }
        }
    }

    /**
     * 处理界面@变成蓝点
     */
    public static void handleAtMessage(RXMessage message) {
        if (message.getSession() != null && message.getSession().toUpperCase().startsWith("G")) {
            ECTextMessageBody messageBody = (ECTextMessageBody) message.getBody();
            if (messageBody != null && messageBody.isAt()) {
                if (!RXMessageManager
                        .isChattingWith(message.getSession())) {
                    ConversationSettings conversationSettings = UserSettingManager.getInstance().findByUsername(message.getSession());
                    if (conversationSettings != null && StringUtils2.isEmpty(conversationSettings.getUsername())) {
                        conversationSettings.setUsername(message.getSession());
                        UserSettingManager.getInstance().insert(conversationSettings);
                    }
                    if (conversationSettings != null) {
                        conversationSettings.setAt(true);
                        UserSettingManager.getInstance().update(conversationSettings);
                    }
                }
            }
        }
    }
}
