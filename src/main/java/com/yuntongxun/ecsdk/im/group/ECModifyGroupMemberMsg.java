/*
 * Group notice: modify group member.
 */
package com.yuntongxun.ecsdk.im.group;

public class ECModifyGroupMemberMsg extends ECGroupNoticeMessage {

    public ECModifyGroupMemberMsg() {
        super(OperationType.MODIFY_GROUP_MEMBER);
    }

    private String member;
    private String modifyDoc;
    private String nickName;
    private String admin;
    private String adminNickName;

    public String getMember() {
        return member;
    }

    public void setMember(String member) {
        this.member = member;
    }

    public void setModifyDoc(String modifyDoc) {
        this.modifyDoc = modifyDoc;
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
