/*
 * Group notice: batch invite push manager.
 */
package com.yuntongxun.ecsdk.im.group;

public class ECBatchInvitePushManagerMsg extends ECGroupNoticeMessage {

    public ECBatchInvitePushManagerMsg() {
        super(OperationType.INVITE_ALL);
    }
}
