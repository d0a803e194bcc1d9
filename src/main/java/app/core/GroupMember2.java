/*
 * A member of a group as the app keeps it (table RXGROUP_MEMBER, joined with the employee
 * record for the screens): the member's account, the name shown in the group (the group card's
 * nickname), the employee's own name, the group it belongs to, role (0 owner, 1 manager,
 * 2 member, as the member lists read it), whether it is forbidden to speak, and the contact fields the
 * member lists show (phone, department, duty, avatar and the avatar's key). The screens came to
 * name the same field in several ways (account / voipAccount / userId / memberId, displayName /
 * nickName, name / userName / memberName, belong / groupId ...): each such group of accessors
 * reads and writes one field.
 */
package app.core;

import com.yuntongxun.ecsdk.im.ECGroupMember;

public class GroupMember2 {
    public static final int ROLE_OWNER = 0;
    public static final int ROLE_MANAGER = 1;
    public static final int ROLE_MEMBER = 2;

    private Long id;
    private String account;
    private String displayName;
    private String name;
    private String groupId;
    private String tel;
    private String phone;
    private String email;
    private String remark;
    private boolean ban;
    private int role = ROLE_MEMBER;
    private int sex;
    private String avatarUrl;
    private String avatarKey;
    private String department;
    private String departmentId;
    private String orgCode;
    private String duty;
    private String level;
    private String sign;
    private int state;
    private int type;
    private String memberType;
    private String sortKey;
    private String userData;
    private String extra;

    public GroupMember2() {
    }

    /** A member as stored in the group member table (RXGroupMemberDao column order). */
    public GroupMember2(Long id, String account, String displayName, String tel, String email, String remark,
                        String groupId, boolean ban, int role, int sex) {
        this.id = id;
        this.account = account;
        this.displayName = displayName;
        this.tel = tel;
        this.email = email;
        this.remark = remark;
        this.groupId = groupId;
        this.ban = ban;
        this.role = role;
        this.sex = sex;
    }

    /** The app's copy of an SDK member: the SDK's owner/manager/member become roles 0 to 2. */
    public static GroupMember2 fromEcMember(ECGroupMember member) {
        GroupMember2 m = new GroupMember2();
        m.setAccount(member.getVoipAccount());
        m.setDisplayName(member.getDisplayName());
        m.setGroupId(member.getBelong());
        m.setTel(member.getTel());
        m.setEmail(member.getEmail());
        m.setRemark(member.getRemark());
        m.setSex(member.getSex());
        if (member.getRole() != null) {
            m.setRole(member.getRole().ordinal());
        }
        // The SDK's speaking state: 1 is forbidden to speak, 2 speaks freely.
        m.setBan(member.getBan() == 1);
        return m;
    }

    /** The SDK member for a card change: account, group, card name, phone, mail and remark. */
    public static ECGroupMember toGroupMember(GroupMember2 m) {
        ECGroupMember member = new ECGroupMember();
        member.setVoipAccount(m.getAccount());
        member.setBelong(m.getGroupId());
        member.setDisplayName(m.getDisplayName());
        member.setTel(m.getTel());
        member.setEmail(m.getEmail());
        member.setRemark(m.getRemark());
        member.setSex(m.getSex());
        int r = m.getRole();
        if (r >= ROLE_OWNER && r <= ROLE_MEMBER) {
            member.setRole(ECGroupMember.Role.values()[r]);
        }
        member.setBan(m.isBan() ? 1 : 2);
        return member;
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public void setId(long id) { this.id = id; }

    public String getAccount() { return account; }
    public void setAccount(String account) { this.account = account; }
    public String getVoipAccount() { return account; }
    public void setVoipAccount(String account) { this.account = account; }
    public String getUserId() { return account; }
    public void setUserId(String account) { this.account = account; }
    public String getMemberId() { return account; }
    public void setMemberAccount(String account) { this.account = account; }

    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public String getNickName() { return displayName; }
    public void setNickName(String displayName) { this.displayName = displayName; }
    public void setShowName(String displayName) { this.displayName = displayName; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getUserName() { return name; }
    public String getUsername() { return name; }
    public void setUsername(String name) { this.name = name; }
    public String getMemberName() { return name; }
    public void setMemberName(String name) { this.name = name; }

    public String getGroupId() { return groupId; }
    public void setGroupId(String groupId) { this.groupId = groupId; }
    public String getBelong() { return groupId; }
    public void setBelong(String groupId) { this.groupId = groupId; }

    public String getTel() { return tel; }
    public void setTel(String tel) { this.tel = tel; }

    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getPhoneNum() { return phone; }
    public void setMtel(String phone) { this.phone = phone; }

    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public void setMail(String email) { this.email = email; }

    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }

    public boolean isBan() { return ban; }
    public void setBan(boolean ban) { this.ban = ban; }

    public int getRole() { return role; }
    public void setRole(int role) { this.role = role; }
    public void setRoleType(int role) { this.role = role; }

    public int getSex() { return sex; }
    public void setSex(int sex) { this.sex = sex; }

    public String getAvatarUrl() { return avatarUrl; }
    public void setAvatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; }
    public String getPhotoUrl() { return avatarUrl; }
    public void setHeadUrl(String avatarUrl) { this.avatarUrl = avatarUrl; }

    public String getAvatarKey() { return avatarKey; }
    public void setAvatarKey(String avatarKey) { this.avatarKey = avatarKey; }
    public String getAvatarName() { return avatarKey; }
    public void setAvatarName(String avatarKey) { this.avatarKey = avatarKey; }
    public String getAvatarVersion() { return avatarKey; }
    public String getPhotoMd5() { return avatarKey; }
    public String getPhotoKey() { return avatarKey; }
    public String getPhotoTag() { return avatarKey; }
    public void setMd5(String avatarKey) { this.avatarKey = avatarKey; }

    public String getDepartment() { return department; }
    public void setDepartment(String department) { this.department = department; }
    public void setDepartmentName(String department) { this.department = department; }
    public void setOrgName(String department) { this.department = department; }

    public String getDepartmentId() { return departmentId; }
    public void setUpId(String departmentId) { this.departmentId = departmentId; }

    public String getOrgCode() { return orgCode; }
    public void setOrgCode(String orgCode) { this.orgCode = orgCode; }

    public String getDuty() { return duty; }
    public void setDuty(String duty) { this.duty = duty; }

    public String getLevel() { return level; }
    public void setLevel(String level) { this.level = level; }

    public String getSign() { return sign; }
    public void setSign(String sign) { this.sign = sign; }

    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public void setStatus(int state) { this.state = state; }
    public void setMemberState(int state) { this.state = state; }

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }

    public String getMemberType() { return memberType; }
    public void setMemberType(String memberType) { this.memberType = memberType; }

    public String getSortKey() { return sortKey; }
    public void setSortKey(String sortKey) { this.sortKey = sortKey; }

    public String getUserData() { return userData; }
    public void setUserData(String userData) { this.userData = userData; }

    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }

    @Override
    public String toString() {
        return "GroupMember2{account=" + account + ", group=" + groupId + ", displayName=" + displayName
                + ", name=" + name + ", role=" + role + ", ban=" + ban + "}";
    }
}
