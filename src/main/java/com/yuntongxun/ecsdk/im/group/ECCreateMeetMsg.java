/*
 * Group notice: create meet.
 */
package com.yuntongxun.ecsdk.im.group;

import java.util.List;

public class ECCreateMeetMsg extends ECGroupNoticeMessage {

    public ECCreateMeetMsg() {
        super(OperationType.CREATE_MEET);
    }

    /** From the engine's audit type of a multi-party call notice (21 to 24). */
    public ECCreateMeetMsg(int auditType) {
        this();
    }

    private List<ECInviteMember> list;
    private String member;
    private String nickName;
    private String admin;
    private String adminNickName;

    public List<ECInviteMember> getList() {
        return list;
    }

    public void setList(List<ECInviteMember> list) {
        this.list = list;
    }

    public void setMember(String member) {
        this.member = member;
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
