/*
 * Group notice: del meet.
 */
package com.yuntongxun.ecsdk.im.group;

import java.util.List;

public class ECDelMeetMsg extends ECGroupNoticeMessage {

    public ECDelMeetMsg() {
        super(OperationType.DEL_MEET);
    }

    /** From the engine's audit type of a multi-party call notice (21 to 24). */
    public ECDelMeetMsg(int auditType) {
        this();
    }

    private String member;
    private String adminNickName;
    private String nickName;
    private String admin;
    private List<ECInviteMember> list;

    public String getMember() {
        return member;
    }

    public void setMember(String member) {
        this.member = member;
    }

    public String getAdminNickName() {
        return adminNickName;
    }

    public void setAdminNickName(String adminNickName) {
        this.adminNickName = adminNickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setAdmin(String admin) {
        this.admin = admin;
    }

    public void setList(List<ECInviteMember> list) {
        this.list = list;
    }
}
