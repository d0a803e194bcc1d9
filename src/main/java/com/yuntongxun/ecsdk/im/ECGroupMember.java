/*
 * A member of a group: account, display name, role, speaking right and card.
 */
package com.yuntongxun.ecsdk.im;

import android.os.Parcel;
import android.os.Parcelable;

public class ECGroupMember implements android.os.Parcelable {
    /** Role of a member; the engine reports it one-based in this order. */
    public enum Role {
        OWNER, MANAGER, MEMBER
    }


    private String voipAccount;
    private String displayName;
    private String belong;
    private String memberRoleName;
    private String tel;
    private String remark;
    private int sex;
    private String email;
    private boolean showNickName;

    public String getVoipAccount() {
        return voipAccount;
    }

    public void setVoipAccount(String voipAccount) {
        this.voipAccount = voipAccount;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getBelong() {
        return belong;
    }

    public void setBelong(String belong) {
        this.belong = belong;
    }

    public String getMemberRoleName() {
        return memberRoleName;
    }

    public void setMemberRoleName(String memberRoleName) {
        this.memberRoleName = memberRoleName;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /** Whether the member's group nick name is shown. */
    public boolean getShowNickName() {
        return showNickName;
    }

    public ECGroupMember() {
    }

    protected ECGroupMember(android.os.Parcel in) {
        voipAccount = in.readString();
        displayName = in.readString();
        belong = in.readString();
        memberRoleName = in.readString();
        tel = in.readString();
        remark = in.readString();
        sex = in.readInt();
        email = in.readString();
        showNickName = in.readInt() != 0;
        String roleName = in.readString();
        role = roleName == null ? null : Role.valueOf(roleName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(voipAccount);
        dest.writeString(displayName);
        dest.writeString(belong);
        dest.writeString(memberRoleName);
        dest.writeString(tel);
        dest.writeString(remark);
        dest.writeInt(sex);
        dest.writeString(email);
        dest.writeInt(showNickName ? 1 : 0);
        dest.writeString(role == null ? null : role.name());
    }

    public static final Creator<ECGroupMember> CREATOR = new Creator<ECGroupMember>() {
        @Override
        public ECGroupMember createFromParcel(android.os.Parcel in) {
            return new ECGroupMember(in);
        }

        @Override
        public ECGroupMember[] newArray(int size) {
            return new ECGroupMember[size];
        }
    };

    private Role role;
    private int ban;

    /** Speaking state of the member: 2 speaks freely, 1 is forbidden to speak. */
    public int getBan() {
        return ban;
    }

    public void setBan(int ban) {
        this.ban = ban;
    }

    public Role getRole() {
        return role;
    }

    public void setRole(Role role) {
        this.role = role;
    }
}
