/*
 * Group notice: forbid change.
 */
package com.yuntongxun.ecsdk.im.group;

public class ECForbidChangeMsg extends ECGroupNoticeMessage {

    /** Speaking in the whole group was forbidden (true) or allowed again. */
    public ECForbidChangeMsg(boolean allForbid) {
        super(allForbid ? OperationType.ALL_FORBID : OperationType.NOT_ALL_FORBID);
    }

    /**
     * From the engine's audit type: 17 (a member) and 18 (everyone) forbid speaking, 19 and 20
     * allow it again.
     */
    public ECForbidChangeMsg(int auditType) {
        this(auditType == 17 || auditType == 18);
    }

    private String member;
    private String nickName;
    private String ext;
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

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setAdmin(String admin) {
        this.admin = admin;
    }

    public void setAdminNickName(String adminNickName) {
        this.adminNickName = adminNickName;
    }
}
