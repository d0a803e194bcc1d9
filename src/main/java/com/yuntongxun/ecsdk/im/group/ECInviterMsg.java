/*
 * Group notice: inviter.
 */
package com.yuntongxun.ecsdk.im.group;

public class ECInviterMsg extends ECGroupNoticeMessage {

    public ECInviterMsg() {
        super(OperationType.INVITE);
    }
}
