/*
 * A member invited into a group by a batch invitation.
 */
package com.yuntongxun.ecsdk.im.group;

public class ECInviteMember implements java.io.Serializable {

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
