/*
 * A notice about a message: deleted, read, revoked.
 */
package com.yuntongxun.ecsdk.im;

public class ECMessageNotify {
    /** What happened to the message. */
    public enum NotifyType {
        DELETE, READ, REVOKE, VOICE_PLAY_BACK
    }


    private String msgId;
    private NotifyType notifyType;
    private String batchCancelMsgs;

    public String getMsgId() {
        return msgId;
    }

    public NotifyType getNotifyType() {
        return notifyType;
    }

    public String getBatchCancelMsgs() {
        return batchCancelMsgs;
    }
}
