/*
 * A notice about a message that the messaging engine delivers: it was deleted, read, revoked or
 * its voice was played back. It names the message, its session, who caused the notice, when,
 * and whether it arrived while the account was offline.
 */
package com.yuntongxun.ecsdk.im;

public class ECMessageNotify implements java.io.Serializable {

    /** What happened to the message. */
    public enum NotifyType {
        DELETE, READ, REVOKE, VOICE_PLAY_BACK
    }

    private final NotifyType notifyType;
    private String msgId;
    private String sessionId;
    private String sender;
    private String receiver;
    private long dateCreated;
    private boolean offlineMsg;
    private String batchCancelMsgs;

    public ECMessageNotify(NotifyType notifyType, String msgId) {
        this.notifyType = notifyType;
        this.msgId = msgId;
    }

    public NotifyType getNotifyType() {
        return notifyType;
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

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public boolean isOfflineMsg() {
        return offlineMsg;
    }

    public void setOfflineMsg(boolean offlineMsg) {
        this.offlineMsg = offlineMsg;
    }

    /** Ids of the messages a batch revoke takes back, comma separated. */
    public String getBatchCancelMsgs() {
        return batchCancelMsgs;
    }

    public void setBatchCancelMsgs(String batchCancelMsgs) {
        this.batchCancelMsgs = batchCancelMsgs;
    }
}
