/*
 * Group notice: reply invite group.
 */
package com.yuntongxun.ecsdk.im.group;

public class ECReplyInviteGroupMsg extends ECGroupNoticeMessage {

    public ECReplyInviteGroupMsg() {
        super(OperationType.REPLY_INVITE);
    }
}
