/*
 * Notice that a message was revoked (taken back) by its sender, the revoker.
 */
package com.yuntongxun.ecsdk.im;

public class ECMessageRevokeNotify extends ECMessageNotify {

    private String senderNickName;

    public ECMessageRevokeNotify(String msgId) {
        super(NotifyType.REVOKE, msgId);
    }

    public void setRevoker(String revoker) {
        setSender(revoker);
    }

    /** The account that revoked the message. */
    public String getRevoker() {
        return getSender();
    }

    public String getSenderNickName() {
        return senderNickName;
    }

    public void setSenderNickName(String senderNickName) {
        this.senderNickName = senderNickName;
    }
}
