/*
 * Group notice: reply invite group.
 */
package com.yuntongxun.ecsdk.im.group;

public class ECReplyInviteGroupMsg extends ECGroupNoticeMessage {

    public ECReplyInviteGroupMsg() {
        super(OperationType.REPLY_INVITE);
    }

    private String admin;
    private String member;
    private int confirm;
    private String nickName;
    private String adminNickName;
    private String ver;

    public String getAdmin() {
        return admin;
    }

    public void setAdmin(String admin) {
        this.admin = admin;
    }

    public String getMember() {
        return member;
    }

    public void setMember(String member) {
        this.member = member;
    }

    public int getConfirm() {
        return confirm;
    }

    public void setConfirm(int confirm) {
        this.confirm = confirm;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setAdminNickName(String adminNickName) {
        this.adminNickName = adminNickName;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
