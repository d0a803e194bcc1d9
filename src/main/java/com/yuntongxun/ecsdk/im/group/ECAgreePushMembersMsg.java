/*
 * Group notice: agree push members.
 */
package com.yuntongxun.ecsdk.im.group;

import java.util.List;

public class ECAgreePushMembersMsg extends ECGroupNoticeMessage {

    public ECAgreePushMembersMsg() {
        super(OperationType.AGREE_PUSH_MEMBERS);
    }

    private String member;
    private List<ECInviteMember> list;
    private String declared;
    private String nickName;
    private int confirm;
    private String admin;

    public void setMember(String member) {
        this.member = member;
    }

    public void setList(List<ECInviteMember> list) {
        this.list = list;
    }

    public void setDeclared(String declared) {
        this.declared = declared;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setConfirm(int confirm) {
        this.confirm = confirm;
    }

    public void setAdmin(String admin) {
        this.admin = admin;
    }
}
