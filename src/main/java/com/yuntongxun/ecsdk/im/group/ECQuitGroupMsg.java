/*
 * Group notice: quit group.
 */
package com.yuntongxun.ecsdk.im.group;

public class ECQuitGroupMsg extends ECGroupNoticeMessage {

    public ECQuitGroupMsg() {
        super(OperationType.QUIT);
    }

    private String member;
    private String nickName;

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
}
