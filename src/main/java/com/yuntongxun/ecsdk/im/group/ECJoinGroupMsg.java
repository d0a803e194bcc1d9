/*
 * Group notice: join group.
 */
package com.yuntongxun.ecsdk.im.group;

public class ECJoinGroupMsg extends ECGroupNoticeMessage {

    public ECJoinGroupMsg() {
        super(OperationType.JOIN);
    }

    private String member;
    private String nickName;
    private String declared;

    public String getMember() {
        return member;
    }

    public void setMember(String member) {
        this.member = member;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setDeclared(String declared) {
        this.declared = declared;
    }
}
