/*
 * Conference participant record that is both Parcelable and a ConferenceItem2 list item. In
 * equals, identity rests on the other member's phone number when it has one and otherwise on the
 * account, and a plain String is matched against the account. Only account, outCall, phoneNum,
 * name, roleId, join and leave times, memberId and headUrl cross a Parcel. idType, state and
 * remark return to their defaults of 2, 0 and null.
 */
package com.yuntongxun.plugin.conference.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.ConferenceItem2;
import app.core.Logger6;
import app.core.StringUtils2;

public class YHCConfMember implements Parcelable, ConferenceItem2 {

    /**
     * Defaults to 2 and is not parceled, so a copy rebuilt from a Parcel reports 2 whatever was
     * set.
     */
    private int idType = 2;

    private String account;
    private boolean outCall;
    private String phoneNum;
    private String name;
    private int roleId;
    private String TAG = "YHCConfMember";

    /**
     * Starts empty rather than null, though a Parcel restores null if null was written.
     */
    private String memberId = "";

    private String headUrl;

    private int state;
    private String joinTime;
    private String leaveTime;

    private String remark;
    /**
     * The contact's user type and organisation name, copied from a picked member to the
     * conference member when inviting (ConfNewMembersActivity). Not written to the parcel.
     */
    private String userType;
    private String orgName;

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }


    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String getAccount() {
        return account;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * The other object's phone decides first: if it is non-empty, only phones are compared, so
     * phones 123 and 456 with the same account are unequal. If the other side has no phone,
     * accounts are compared, and two members with empty accounts count as equal. If this member
     * has an account but the other side's account is null, the comparison throws inside the try,
     * is logged and yields false.
     */
    public boolean equals(Object obj) {
        try {
            if (obj instanceof YHCConfMember) {
                if (!StringUtils2.isEmpty(((YHCConfMember) obj).phoneNum)) {
                    return ((YHCConfMember) obj).phoneNum.equals(phoneNum);
                } else {
                    if (!StringUtils2.isEmpty(account)) {
                        return ((YHCConfMember) obj).account.equals(account);
                    }
                    return StringUtils2.isEmpty(((YHCConfMember) obj).account);

                }

            } else if (obj instanceof String) {
                return obj.equals(account);
            }
        } catch (Exception e) {
            Logger6.logDebugTagged(TAG, "member equals error " + e.getMessage());
            e.printStackTrace();
        }
        return false;
    }

    public int getIdType() {
        return idType;
    }

    public String getJoinTime() {
        // Null times come back as an empty string, never null.
        return joinTime == null ? "" : joinTime;
    }

    public String getLeaveTime() {
        return leaveTime == null ? "" : leaveTime;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getRemark() {
        return remark;
    }

    public int getRoleId() {
        return roleId;
    }

    public boolean isOutCall() {
        return outCall;
    }


    public void setAccount(String account) {
        this.account = account;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setIdType(int idType) {
        this.idType = idType;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public void setLeaveTime(String leaveTime) {
        this.leaveTime = leaveTime;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOutCall(boolean outCall) {
        this.outCall = outCall;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }


    public YHCConfMember() {

    }

    /**
     * Field order matches writeToParcel; outCall is one byte where any nonzero value means true.
     */
    public YHCConfMember(Parcel in) {
        account = in.readString();
        outCall = in.readByte() != 0;
        phoneNum = in.readString();
        name = in.readString();
        roleId = in.readInt();
        joinTime = in.readString();
        leaveTime = in.readString();
        memberId = in.readString();
        headUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(account);
        dest.writeByte((byte) (outCall ? 1 : 0));
        dest.writeString(phoneNum);
        dest.writeString(name);
        dest.writeInt(roleId);
        dest.writeString(joinTime);
        dest.writeString(leaveTime);
        dest.writeString(memberId);
        dest.writeString(headUrl);
    }

    public static final Creator<YHCConfMember> CREATOR = new Creator<YHCConfMember>() {
        @Override
        public YHCConfMember createFromParcel(Parcel in) {
            return new YHCConfMember(in);
        }

        @Override
        public YHCConfMember[] newArray(int size) {
            return new YHCConfMember[size];
        }
    };
}
