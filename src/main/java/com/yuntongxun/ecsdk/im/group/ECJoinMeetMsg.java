/*
 * Group notice: join meet.
 */
package com.yuntongxun.ecsdk.im.group;

import java.util.List;

public class ECJoinMeetMsg extends ECGroupNoticeMessage {

    public ECJoinMeetMsg() {
        super(OperationType.JOIN_MEET);
    }

    /** From the engine's audit type of a multi-party call notice (21 to 24). */
    public ECJoinMeetMsg(int auditType) {
        this();
    }

    private String member;
    private String nickName;
    private String admin;
    private List<ECInviteMember> list;
    private String adminNickName;

    public void setMember(String member) {
        this.member = member;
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

    public void setAdminNickName(String adminNickName) {
        this.adminNickName = adminNickName;
    }
}
