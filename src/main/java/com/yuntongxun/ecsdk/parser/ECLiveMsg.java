/*
 * Parses a JSON live-broadcast message into public fields and turns them into an ECMessage for the
 * rest of the SDK. parseMessage must run first: it fills only the keys that are present,
 * Base64-decodes msgContent, msgDomain and extOpts, and keeps the raw text in srcContent.
 * getMessage then builds a text message from those fields and sets its direction from the current
 * user.
 */
package com.yuntongxun.ecsdk.parser;

import android.util.Base64;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.setup.UserAgent;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动直播消息体封装
 */
public  class ECLiveMsg {
    private static final String TAG = ECLiveMsg.class.getSimpleName();
    /**
     * 消息创建时间戳
     */
    public long msgDateCreated;
    /**
     * 消息类型
     */
    public int msgType;
    /**
     * 聊天消息
     */
    public String msgContent;
    /**
     * 消息发送者的账号
     */
    public String msgSender;
    /**
     * 消息发送者昵称
     */
    public String msgSenderNick;
    /**
     * 消息接收者
     */
    public String msgReceiver;
    /**
     * 保留字段
     */
    public String msgDomain;
    /**
     * 保留字段
     */
    public String extOpts;

    public String srcContent;

    /**
     * Returns false for a null object as well as for a missing key, so callers can skip absent
     * fields without a separate null check.
     */
    private boolean containsKey(JSONObject json, String key) {
        return json != null && json.has(key);
    }

    private void setDirection(ECMessage msg) {
        String curUserID = UserAgent.getUserid();
        boolean me = !ECSDKUtils.isNullOrNil(msgSender) && msgSender.equals(curUserID);
        // The direction is SEND only when the sender is non-empty, equals the logged-in user id
        // and is not also the receiver. A message a user sends to themselves therefore counts as
        // RECEIVE.
        msg.setDirection(me && (!msgSender.equals(msgReceiver))
                ? ECMessage.Direction.SEND : ECMessage.Direction.RECEIVE);
    }

    /**
     * Base64-decodes the text, using the platform default charset both for the input bytes and for
     * the result. Input that ECSDKUtils.isNullOrNil rejects yields null.
     */
    private String toBase64Encode(String encodeString) {
        if(!ECSDKUtils.isNullOrNil(encodeString)) {
            byte buff[] = encodeString.getBytes();
            byte base64[] = Base64.decode(buff, Base64.DEFAULT);
            return new String(base64);
        }
        return null;
    }

    public ECMessage getMessage() {
        ECMessage msg = ECMessage.createECMessage(ECMessage.Type.TXT);
        ECMessage.Type type = ECMessage.Type.TXT;
        msg.setType(type);
        // Only type 1 gets an ECTextMessageBody. Any other type, including notice type 14, comes
        // back with no body set here.
        if(msgType == 1) {
            ECTextMessageBody body = new ECTextMessageBody(msgContent);
            msg.setBody(body);
        }
        msg.setFrom(msgSender);
        msg.setNickName(msgSenderNick);
        msg.setTo(msgReceiver);
        // A missing or zero timestamp falls back to the current time in milliseconds.
        msg.setMsgTime(msgDateCreated > 0L ? msgDateCreated : ECSDKUtils.nowMilliSecond());
        msg.setMsgStatus(ECMessage.MessageStatus.SUCCESS);
        setDirection(msg);
        msg.setUserData(msgDomain);
        return msg;
    }

    public boolean isNoticeMsg() {
        return msgType == 14;
    }

    public void parseMessage(String content) throws JSONException {
        // Empty input leaves every field unchanged. Keys absent from the JSON also keep their
        // previous values, and a JSONException from a malformed value stops parsing with the
        // earlier fields already set.
        if(ECSDKUtils.isNullOrNil(content)) {
            return;
        }
        srcContent = content;
        JSONObject json = new JSONObject(content);
        if(containsKey(json, "msgDateCreated")) {
            long dateCreated = ECSDKUtils.getLong(json.getString("msgDateCreated"), ECSDKUtils.nowMilliSecond());
            // A non-positive parsed value, such as "0" or "-5", is replaced with the current time,
            // so msgDateCreated is positive whenever this key was present.
            if(dateCreated <= 0L) {
                dateCreated = ECSDKUtils.nowMilliSecond();
            }

            msgDateCreated = dateCreated;
        }

        if(containsKey(json, "msgType")) {
            msgType = json.getInt("msgType");
        }

        if(containsKey(json, "msgContent")) {
            // The content arrives Base64-encoded. Storing it decoded means getMessage hands plain
            // text to the message body.
            msgContent = toBase64Encode(json.getString("msgContent"));
        }

        if(containsKey(json, "msgSender")) {
            msgSender = json.getString("msgSender");
        }
        if(containsKey(json, "msgSenderNick")) {
            msgSenderNick = json.getString("msgSenderNick");

        }

        if(containsKey(json, "msgReceiver")) {
            msgReceiver = json.getString("msgReceiver");
        }

        if(containsKey(json, "msgDomain")) {
            msgDomain = toBase64Encode(json.getString("msgDomain"));
        }

        if(containsKey(json, "extOpts")) {
            extOpts = toBase64Encode(json.getString("extOpts"));
        }
    }

}
