/*
 * Group notice: change member role.
 */
package com.yuntongxun.ecsdk.im.group;

public class ECChangeMemberRoleMsg extends ECGroupNoticeMessage {

    public ECChangeMemberRoleMsg() {
        super(OperationType.CHANGE_MEMBER_ROLE);
    }
}
