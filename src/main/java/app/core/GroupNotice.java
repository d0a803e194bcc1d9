/*
 * A mutable record of one group system notice: ids, sender, creation time, admin, audit and
 * confirm codes, the group's configuration version, the applicant's reason, the group, the member
 * and the read flag. It is filled through the 15-argument constructor or the setters and read back
 * through the getters. The numeric fields are boxed, so any of them can be null.
 */
package app.core;

public class GroupNotice {
    /**
     * Four distinct system-message codes, 1 to 4. This class never compares a field with them, so
     * callers must agree on which field carries them.
     */
    public static final int SYSTEM_MESSAGE_NEED_REPLAY = 1;
    public static final int SYSTEM_MESSAGE_NONEED_REPLAY = 2;
    public static final int SYSTEM_MESSAGE_THROUGH = 3;
    public static final int SYSTEM_MESSAGE_REFUSE = 4;

    private String id;

    private String noticeId;

    private String sender;

    /**
     * Boxed Long, so it is null until set. Unboxing getDateCreate into a long in that state throws
     * NullPointerException.
     */
    private Long dateCreate;

    private String admin;

    /**
     * Boxed like confirm, version and isRead. Comparing a null getter result with an int constant
     * by unboxing throws NullPointerException, so callers should null-check first.
     */
    private Integer auditType;

    private Integer confirm;

    // 群组配置版本号
    private Integer version;

    // 申请理由
    private String declared;

    private String groupId;

    private String groupName;

    private String member;

    private String nickName;

    private String content;

    /**
     * Integer rather than boolean, so it can hold null besides any read-state code.
     */
    private Integer isRead;

    /**
     * Leaves every field null, including the boxed numbers.
     */
    public GroupNotice() {
    }

    /**
     * Assigns each parameter to the field of the same name in order. Nothing is validated or
     * converted, so null arguments stay null.
     */
    public GroupNotice(String id, String noticeId, String sender, Long dateCreate, String admin,
            Integer auditType, Integer confirm, Integer version, String declared, String groupId,
            String groupName, String member, String nickName, String content, Integer isRead) {
        this.id = id;
        this.noticeId = noticeId;
        this.sender = sender;
        this.dateCreate = dateCreate;
        this.admin = admin;
        this.auditType = auditType;
        this.confirm = confirm;
        this.version = version;
        this.declared = declared;
        this.groupId = groupId;
        this.groupName = groupName;
        this.member = member;
        this.nickName = nickName;
        this.content = content;
        this.isRead = isRead;
    }

    public final void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public final void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public final void setSender(String sender) {
        this.sender = sender;
    }

    public final void setVersion(Integer version) {
        this.version = version;
    }

    public final String getAdmin() {
        return this.admin;
    }

    public final Integer getAuditType() {
        return this.auditType;
    }

    public final Integer getConfirm() {
        return this.confirm;
    }

    public final String getContent() {
        return this.content;
    }

    public final Long getDateCreate() {
        return this.dateCreate;
    }

    public final String getDeclared() {
        return this.declared;
    }

    public final String getGroupId() {
        return this.groupId;
    }

    public final String getGroupName() {
        return this.groupName;
    }

    public final String getId() {
        return this.id;
    }

    public final Integer getIsRead() {
        return this.isRead;
    }

    public final String getMember() {
        return this.member;
    }

    public final String getNickName() {
        return this.nickName;
    }

    public final String getNoticeId() {
        return this.noticeId;
    }

    public final String getSender() {
        return this.sender;
    }

    public final Integer getVersion() {
        return this.version;
    }

    public final void setAdmin(String admin) {
        this.admin = admin;
    }

    public final void setAuditType(Integer auditType) {
        this.auditType = auditType;
    }

    public final void setConfirm(Integer confirm) {
        this.confirm = confirm;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setDateCreate(Long dateCreate) {
        this.dateCreate = dateCreate;
    }

    public final void setDeclared(String declared) {
        this.declared = declared;
    }

    public final void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public final void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setIsRead(Integer isRead) {
        this.isRead = isRead;
    }

    public final void setMember(String member) {
        this.member = member;
    }
}
