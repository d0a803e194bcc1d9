/*
 * Turns an RXMessage into a JSON string through one static method. The sender, server time and
 * message id always go in first. Then come fields chosen by the message kind, and last the
 * caller's flag under "msg". Text-URL kinds read their link and title from the message's user
 * data. MultiMsg records its own id as the original id. Every other kind branches on the SDK
 * message type and casts the body to the body class for that type. A null message yields JSON
 * holding only the "msg" key.
 */
package app.core;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECImageMessageBody;
import com.yuntongxun.ecsdk.im.ECPreviewMessageBody;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;

public class MessageJsonBuilder {

    /**
     * 根据消息构建 JSON 字符串
     *
     * @param message 消息对象
     * @param flag 标志位
     * @return JSON 字符串
     */
    public static String buildMessageJson(RXMessage message, String flag) {
        JSONObject json = new JSONObject();

        if (message != null) {
            String sender = message.getSender();

            // 基本字段
            json.put("sMsgType", "30");
            // The same sender value goes under both "form" and "from", so removing either key
            // changes the JSON that every consumer receives.
            json.put("form", sender);
            json.put("msgTime", message.getServerTime());
            json.put("msgId", message.getMsgid());
            json.put("from", sender);

            // 根据消息类型填充不同字段
            UserData.messagType msgType = message.getMessageType();

            // Both text-URL kinds take the else branch further down; every other kind goes through
            // the MultiMsg check and then the SDK type branches.
            if (msgType != UserData.messagType.TxtUrlMsg &&
                msgType != UserData.messagType.TxtFinalUrlMsg) {

                if (msgType == UserData.messagType.MultiMsg) {
                    // referenceType values are enum ordinals, so they follow the declaration order
                    // of UserData.messagType and ECMessage.Type; reordering either enum changes
                    // the numbers written into the JSON.
                    json.put("referenceType", UserData.messagType.MultiMsg.ordinal());
                    json.put("originalMsgId", message.getMsgid());
                } else {
                    ECMessage.Type ecType = message.getType();

                    // Each branch casts the body to the class for its type, so a body that does
                    // not match the declared type throws ClassCastException; a type with no branch
                    // here gets only the base fields.
                    if (ecType == ECMessage.Type.TXT) {
                        // 文本消息 - 使用 getter 方法获取内容
                        json.put("msgContent", ((ECTextMessageBody) message.getBody()).getMessage());
                        json.put("referenceType", ECMessage.Type.TXT.ordinal());
                    }
                    else if (ecType == ECMessage.Type.IMAGE) {
                        // 图片消息
                        ECFileMessageBody body = (ECImageMessageBody) message.getBody();
                        json.put("url", body.getRemoteUrl());
                        json.put("localUrl", body.getLocalUrl());
                        json.put("referenceType", ECMessage.Type.IMAGE.ordinal());
                    }
                    else if (ecType == ECMessage.Type.FILE) {
                        // 文件消息
                        ECFileMessageBody body = (ECFileMessageBody) message.getBody();
                        json.put("fileName", body.getFileName());
                        json.put("referenceType", ECMessage.Type.FILE.ordinal());
                    }
                    else if (ecType == ECMessage.Type.RICH_TEXT) {
                        // 富文本/预览消息
                        ECPreviewMessageBody body = (ECPreviewMessageBody) message.getBody();
                        String url = body.getUrl();
                        String title = body.getTitle();

                        json.put("referenceType", ECMessage.Type.RICH_TEXT.ordinal());
                        // The description stands in when the title is null or empty, and a missing
                        // URL is written as an empty string instead of being left out.
                        json.put("msgContent", TextUtils.isEmpty(title) ? body.getDescContent() : title);
                        json.put("url", TextUtils.isEmpty(url) ? "" : url);
                    }
                }
            } else {
                // 文本URL消息
                ECTextMessageBody body = (ECTextMessageBody) message.getBody();
                UserData userDataUtil = UserData.getInstance();

                // Link and title are read as named fields of the message's user data string, not
                // from the body; the raw user data is also copied into the JSON further down.
                String url = userDataUtil.getFieldValue(message.getUserData(), "url");
                String title = userDataUtil.getFieldValue(message.getUserData(), "title");

                json.put("referenceType", ECMessage.Type.STATE.ordinal());
                // A missing or empty title falls back to the body's text.
                json.put("msgContent", TextUtils.isEmpty(title) ? body.getMessage() : title);
                json.put("url", TextUtils.isEmpty(url) ? "" : url);
                json.put("userData", message.getUserData());
            }
        }

        // 添加标志
        json.put("msg", flag);

        return json.toJSONString();
    }
}
