/*
 * Group notice: batch inviter.
 */
package com.yuntongxun.ecsdk.im.group;

import java.util.List;

public class ECBatchInviterMsg extends ECGroupNoticeMessage {

    public ECBatchInviterMsg() {
        super(OperationType.INVITE_ALL);
    }

    private String admin;
    private String declared;
    private String adminNickName;
    private List<ECInviteMember> list;

    public String getAdmin() {
        return admin;
    }

    public void setAdmin(String admin) {
        this.admin = admin;
    }

    public String getDeclared() {
        return declared;
    }

    public void setDeclared(String declared) {
        this.declared = declared;
    }

    public String getAdminNickName() {
        return adminNickName;
    }

    public void setAdminNickName(String adminNickName) {
        this.adminNickName = adminNickName;
    }

    public List<ECInviteMember> getList() {
        return list;
    }

    public void setList(List<ECInviteMember> list) {
        this.list = list;
    }
}
