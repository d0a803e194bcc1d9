/*
 * A message of the messaging engine: its ids, session, sender and receiver, type and body,
 * direction, status, time and user data. The app makes one with createECMessage, sends it with
 * ECChatManager and receives others through OnChatReceiveListener. It crosses process and
 * intent boundaries as a Parcelable; the body is written with its class so that it comes back as
 * the same kind of body.
 */
package com.yuntongxun.ecsdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.yuntongxun.ecsdk.im.ECFileMessageBody;

public class ECMessage implements Parcelable, Cloneable {

    /** Kind of message, which tells the class of its body. */
    public enum Type {
        // The ordinal is the type's code on the wire: IMNativeServiceImpl sends it, and
        // ECPushMsgInner.getMessageType reads 2 voice, 3 video, 4 image, 5 location, 6 file, 8 rich text.
        NONE, TXT, VOICE, VIDEO, IMAGE, LOCATION, FILE, CMD, RICH_TEXT, STATE, FRIEND, CALL, LOGIN_STATE, REPLY_MESSAGE, APP_MESSAGE
    }

    public enum MessageStatus {
        SENDING, SUCCESS, FAILED, RECEIVE, READ
    }

    public enum Direction {
        SEND, RECEIVE, DRAFT
    }

    private long id;
    private String msgId;
    private String sessionId;
    private String form;
    private String to;
    private String nickName;
    private Type type = Type.NONE;
    private ECMessageBody body;
    private Direction direction = Direction.SEND;
    private MessageStatus msgStatus = MessageStatus.SENDING;
    private long msgTime;
    private String userData;
    private int version;
    private String openId;
    private int offset;
    private String apsAlert;
    private boolean isRead;
    private boolean anonymity;
    private String serviceMsgId;
    private String cancelMsgs;
    private boolean notify = true;

    public ECMessage() {
    }

    /** A new outgoing message of the given type, dated now and not yet sent. */
    public static ECMessage createECMessage(Type type) {
        ECMessage msg = new ECMessage();
        msg.type = type == null ? Type.NONE : type;
        msg.direction = Direction.SEND;
        msg.msgStatus = MessageStatus.SENDING;
        msg.msgTime = System.currentTimeMillis();
        return msg;
    }

    protected ECMessage(Parcel in) {
        readFromParcel(in);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /** The sender's account. */
    public String getForm() {
        return form;
    }

    public void setFrom(String from) {
        this.form = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    /** The receiving group of a group message: its session when the receiver is a group. */
    public String getGroupId() {
        return sessionId != null && sessionId.toLowerCase().startsWith("g") ? sessionId : null;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public ECMessageBody getBody() {
        return body;
    }

    public void setBody(ECMessageBody body) {
        this.body = body;
    }

    /** True when the body carries a file (picture, voice, video, file) to upload or download. */
    public boolean isMultimediaBody() {
        return body instanceof ECFileMessageBody;
    }

    public Direction getDirection() {
        return direction;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    public MessageStatus getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(MessageStatus msgStatus) {
        this.msgStatus = msgStatus;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public String getUserData() {
        return userData;
    }

    public void setUserData(String userData) {
        this.userData = userData;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public String getApsAlert() {
        return apsAlert;
    }

    public void setApsAlert(String apsAlert) {
        this.apsAlert = apsAlert;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public boolean isAnonymity() {
        return anonymity;
    }

    public void setAnonymity(boolean anonymity) {
        this.anonymity = anonymity;
    }

    public String getServiceMsgId() {
        return serviceMsgId;
    }

    public void setServiceMsgId(String serviceMsgId) {
        this.serviceMsgId = serviceMsgId;
    }

    /** Ids of the messages that this one revokes, comma separated. */
    public String getCancelMsgs() {
        return cancelMsgs;
    }

    public void setCancelMsgs(String cancelMsgs) {
        this.cancelMsgs = cancelMsgs;
    }

    public boolean isNotify() {
        return notify;
    }

    /** Whether the receiver is notified of this message. */
    public void markNotify(boolean notify) {
        this.notify = notify;
    }

    @Override
    public ECMessage clone() {
        try {
            return (ECMessage) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(msgId);
        dest.writeString(sessionId);
        dest.writeString(form);
        dest.writeString(to);
        dest.writeString(nickName);
        dest.writeString(type == null ? null : type.name());
        dest.writeString(direction == null ? null : direction.name());
        dest.writeString(msgStatus == null ? null : msgStatus.name());
        dest.writeLong(msgTime);
        dest.writeString(userData);
        dest.writeInt(version);
        dest.writeString(openId);
        dest.writeInt(offset);
        dest.writeString(apsAlert);
        dest.writeInt(isRead ? 1 : 0);
        dest.writeInt(anonymity ? 1 : 0);
        dest.writeString(serviceMsgId);
        dest.writeString(cancelMsgs);
        dest.writeInt(notify ? 1 : 0);
        dest.writeParcelable(body, flags);
    }

    public void readFromParcel(Parcel in) {
        id = in.readLong();
        msgId = in.readString();
        sessionId = in.readString();
        form = in.readString();
        to = in.readString();
        nickName = in.readString();
        String t = in.readString();
        type = t == null ? null : Type.valueOf(t);
        String d = in.readString();
        direction = d == null ? null : Direction.valueOf(d);
        String s = in.readString();
        msgStatus = s == null ? null : MessageStatus.valueOf(s);
        msgTime = in.readLong();
        userData = in.readString();
        version = in.readInt();
        openId = in.readString();
        offset = in.readInt();
        apsAlert = in.readString();
        isRead = in.readInt() != 0;
        anonymity = in.readInt() != 0;
        serviceMsgId = in.readString();
        cancelMsgs = in.readString();
        notify = in.readInt() != 0;
        body = in.readParcelable(ECMessageBody.class.getClassLoader());
    }

    public static final Creator<ECMessage> CREATOR = new Creator<ECMessage>() {
        @Override
        public ECMessage createFromParcel(Parcel in) {
            return new ECMessage(in);
        }

        @Override
        public ECMessage[] newArray(int size) {
            return new ECMessage[size];
        }
    };

    @Override
    public String toString() {
        return "ECMessage{msgId=" + msgId + ", type=" + type + ", from=" + form + ", to=" + to
                + ", direction=" + direction + ", status=" + msgStatus + "}";
    }
}
