/*
 * Group notice: reply join group.
 */
package com.yuntongxun.ecsdk.im.group;

public class ECReplyJoinGroupMsg extends ECGroupNoticeMessage {

    public ECReplyJoinGroupMsg() {
        super(OperationType.REPLY_JOIN);
    }
}
