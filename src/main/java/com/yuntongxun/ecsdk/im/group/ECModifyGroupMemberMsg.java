/*
 * Group notice: modify group member.
 */
package com.yuntongxun.ecsdk.im.group;

public class ECModifyGroupMemberMsg extends ECGroupNoticeMessage {

    public ECModifyGroupMemberMsg() {
        super(OperationType.MODIFY_GROUP_MEMBER);
    }
}
