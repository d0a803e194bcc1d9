/*
 * Group notice: batch inviter.
 */
package com.yuntongxun.ecsdk.im.group;

public class ECBatchInviterMsg extends ECGroupNoticeMessage {

    public ECBatchInviterMsg() {
        super(OperationType.INVITE_ALL);
    }
}
