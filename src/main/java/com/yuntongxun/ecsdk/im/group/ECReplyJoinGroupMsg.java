/*
 * Group notice: reply join group.
 */
package com.yuntongxun.ecsdk.im.group;

public class ECReplyJoinGroupMsg extends ECGroupNoticeMessage {

    public ECReplyJoinGroupMsg() {
        super(OperationType.REPLY_JOIN);
    }

    private String member;
    private int confirm;
    private String nickName;
    private String admin;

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

    public void setAdmin(String admin) {
        this.admin = admin;
    }
}
