/*
 * Group notice: remove member.
 */
package com.yuntongxun.ecsdk.im.group;

public class ECRemoveMemberMsg extends ECGroupNoticeMessage {

    public ECRemoveMemberMsg() {
        super(OperationType.REMOVE_MEMBER);
    }
}
