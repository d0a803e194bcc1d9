/*
 * Holds the core fields of a chat message: session, sender nickname, type, direction, body, send
 * status, push alert text and an anonymity flag. Type, direction and status start as TXT, SEND and
 * SENDING. Plain getters and setters expose the fields, and previewBodyToJson turns a link preview
 * body into a JSON string. writeToParcel flattens the fields into a Parcel in a fixed order that
 * any reader must follow.
 */
package com.yuntongxun.plugin.im.dao.bean;

import android.os.Parcel;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.ECMessageBody;
import com.yuntongxun.ecsdk.im.ECPreviewMessageBody;

import app.core.BackwardSupportUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * No constructor is declared, so the fields keep their initial values until set; nickName has a
 * getter but no setter here and, being protected, can be assigned by subclasses.
 */
public class ChatMessageBean {

    /**
     * 消息会话
     */
    protected String session;

    /**
     * 会话主叫昵称
     */
    protected String nickName;

    /**
     * 消息类型
     */
    protected ECMessage.Type mType = ECMessage.Type.TXT;

    /**
     * 消息方向
     */
    protected ECMessage.Direction mDirection = ECMessage.Direction.SEND;

    /**
     * 消息体
     */
    protected ECMessageBody mBody;

    /**
     * 消息发送状态
     */
    protected ECMessage.MessageStatus mStatus = ECMessage.MessageStatus.SENDING;

    /**
     * 离线推送内容
     */
    protected String mApsAlert;
    /**
     * 是否匿名
     * */
    protected boolean isAnonymity;

    /**
     * Builds the keys title, url and desc, and adds imagePath only when the thumbnail URL is
     * non-null; a null body gives the empty object "{}".
     */
    public static String previewBodyToJson(ECPreviewMessageBody impb) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (impb != null) {
                jsonObject.put("title", impb.getTitle());
                jsonObject.put("url", impb.getUrl());
                jsonObject.put("desc", impb.getDescContent());
                if (impb.getThumbnailFileUrl() != null) {
                    jsonObject.put("imagePath", impb.getThumbnailFileUrl());
                }
            }
        } catch (JSONException e) {
            // On a JSONException the stack trace is printed and the keys added so far are still
            // returned.
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * 获取消息体
     *
     * @return 具体的消息体
     */
    public final ECMessageBody getBody() {
        return mBody;
    }

    /**
     * 获取消息方向
     *
     * @return 消息的发送方向
     */
    public final ECMessage.Direction getDirection() {
        return mDirection;
    }

    /**
     * 获取消息的发送状态
     *
     * @return 消息的发送状态
     */
    public final ECMessage.MessageStatus getStatus() {
        return mStatus;
    }

    /**
     * 获取主叫昵称
     *
     * @return 发送者的昵称
     */
    public final String getNickName() {
        return nickName;
    }

    /**
     * 获取所属会话
     *
     * @return 消息所属的会话
     */
    public final String getSession() {
        return session;
    }

    /**
     * 获取消息类型
     *
     * @return 消息的具体格式类型
     */
    public final ECMessage.Type getType() {
        return mType;
    }

    /**
     * 设置是否匿名
     */
    public final void setAnonymity(boolean anonymity) {
        isAnonymity = anonymity;
    }

    /**
     * 设置离线推送内容
     *
     * @param alert 推送内容
     */
    public final void setApsAlert(String alert) {
        mApsAlert = alert;
    }

    /**
     * 设置消息体
     *
     * @param body 消息体
     */
    public final void setBody(ECMessageBody body) {
        mBody = body;
    }

    /**
     * 设置消息方向
     *
     * @param direction 消息方向
     */
    public final void setDirection(ECMessage.Direction direction) {
        mDirection = direction;
    }

    /**
     * 设置消息状态
     *
     * @param status 消息状态
     */
    public final void setStatus(ECMessage.MessageStatus status) {
        mStatus = status;
    }

    /**
     * 设置所属会话
     *
     * @param session 所属会话
     */
    public final void setSession(String session) {
        this.session = session;
    }

    /**
     * 设置消息类型
     *
     * @param type 消息类型
     */
    public final void setType(ECMessage.Type type) {
        mType = type;
    }


    /**
     * Writes in this order: session, nickName, mApsAlert, the type name, the direction name, the
     * body, the status name, then the anonymity flag as one byte. A Parcel carries no field tags,
     * so reading must follow the same order.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(BackwardSupportUtil.nullToEmpty(session));
        dest.writeString(BackwardSupportUtil.nullToEmpty(nickName));
        dest.writeString(BackwardSupportUtil.nullToEmpty(mApsAlert));


        // A null enum falls back to the same default the field starts with, so a valid constant
        // name is always written.
        if (mType != null) {
            dest.writeString(mType.name());
        } else {
            dest.writeString(ECMessage.Type.TXT.name());
        }

        if (mDirection != null) {
            dest.writeString(mDirection.name());
        } else {
            dest.writeString(ECMessage.Direction.SEND.name());
        }
        // writeParcelable records the body's class along with its data, so the reader can rebuild
        // the matching body subtype.
        dest.writeParcelable(mBody, flags);
        if (mStatus != null) {
            dest.writeString(mStatus.name());
        } else {
            dest.writeString(ECMessage.MessageStatus.SENDING.name());
        }

        // The flag is written as 1 for true and 0 for false.
        dest.writeByte((byte) (isAnonymity ? 1 : 0));
    }
}
