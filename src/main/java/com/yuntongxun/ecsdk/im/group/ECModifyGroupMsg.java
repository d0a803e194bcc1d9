/*
 * Group notice: modify group.
 */
package com.yuntongxun.ecsdk.im.group;

public class ECModifyGroupMsg extends ECGroupNoticeMessage {

    public ECModifyGroupMsg() {
        super(OperationType.MODIFY_GROUP);
    }

    private String member;
    private String nickName;
    private String modifyDoc;
    private String admin;
    private String adminNickName;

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

    public String getModifyDoc() {
        return modifyDoc;
    }

    public void setModifyDoc(String modifyDoc) {
        this.modifyDoc = modifyDoc;
    }

    public void setAdmin(String admin) {
        this.admin = admin;
    }

    public void setAdminNickName(String adminNickName) {
        this.adminNickName = adminNickName;
    }
}
