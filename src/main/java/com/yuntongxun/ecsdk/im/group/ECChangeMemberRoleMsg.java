/*
 * Group notice: change member role.
 */
package com.yuntongxun.ecsdk.im.group;

public class ECChangeMemberRoleMsg extends ECGroupNoticeMessage {

    public ECChangeMemberRoleMsg() {
        super(OperationType.CHANGE_MEMBER_ROLE);
    }

    private String member;
    private String roleMsg;
    private String nickName;
    private String admin;
    private String adminNickName;

    public String getMember() {
        return member;
    }

    public void setMember(String member) {
        this.member = member;
    }

    public String getRoleMsg() {
        return roleMsg;
    }

    public void setRoleMsg(String roleMsg) {
        this.roleMsg = roleMsg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setAdmin(String admin) {
        this.admin = admin;
    }

    public void setAdminNickName(String adminNickName) {
        this.adminNickName = adminNickName;
    }
}
