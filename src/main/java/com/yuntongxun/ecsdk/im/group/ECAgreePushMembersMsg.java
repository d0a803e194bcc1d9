/*
 * Group notice: agree push members.
 */
package com.yuntongxun.ecsdk.im.group;

public class ECAgreePushMembersMsg extends ECGroupNoticeMessage {

    public ECAgreePushMembersMsg() {
        super(OperationType.AGREE_PUSH_MEMBERS);
    }
}
