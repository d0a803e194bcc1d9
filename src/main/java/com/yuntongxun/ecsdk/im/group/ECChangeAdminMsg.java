/*
 * Group notice: change admin.
 */
package com.yuntongxun.ecsdk.im.group;

public class ECChangeAdminMsg extends ECGroupNoticeMessage {

    public ECChangeAdminMsg() {
        super(OperationType.CHANGE_ADMIN);
    }

    private String member;
    private String nickName;

    public void setMember(String member) {
        this.member = member;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
