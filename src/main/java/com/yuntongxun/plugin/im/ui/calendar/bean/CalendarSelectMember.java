/*
 * Parcelable participant record whose equality is decided by phone number first and account
 * second. The Parcel constructor and writeToParcel must list fields in the same order. idType,
 * state and remark are never written, so a rebuilt member has idType 2, state 0 and a null remark.
 */
package com.yuntongxun.plugin.im.ui.calendar.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.Logger6;
import app.core.StringUtils2;

public class CalendarSelectMember implements Parcelable {
    private String account;
    private boolean outCall;
    private String phoneNum;
    private String name;
    private int idType = 2;
    private int roleId;
    private String joinTime;
    private String leaveTime;
    private int state;
    private String remark;
    /**
     * Starts empty, but a member read from a parcel gets back whatever was written, including
     * null.
     */
    private String memberId = "";
    private String headUrl;
    private String TAG = "CalendarSelectMember";

    public CalendarSelectMember() {
    }

    public CalendarSelectMember(Parcel in) {
        account = in.readString();
        // The boolean travels as one byte; any nonzero value reads as true.
        outCall = in.readByte() != 0;
        phoneNum = in.readString();
        name = in.readString();
        roleId = in.readInt();
        joinTime = in.readString();
        leaveTime = in.readString();
        memberId = in.readString();
        headUrl = in.readString();
    }

    public static final Creator<CalendarSelectMember> CREATOR = new Creator<CalendarSelectMember>() {
        @Override
        public CalendarSelectMember createFromParcel(Parcel in) {
            return new CalendarSelectMember(in);
        }

        @Override
        public CalendarSelectMember[] newArray(int size) {
            return new CalendarSelectMember[size];
        }
    };

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * If the other member has a non-empty phone number, only phone numbers are compared. Otherwise
     * accounts decide: two empty accounts match, so two members with null account and no phone are
     * equal. A String argument matches this account only. Exceptions, such as a null account on
     * the other side when this one is set, are logged and give false.
     */
    @Override
    public boolean equals(Object v) {
        try {
            if (v instanceof CalendarSelectMember) {
                if (!StringUtils2.isEmpty(((CalendarSelectMember) v).phoneNum)) {
                    return ((CalendarSelectMember) v).phoneNum.equals(this.phoneNum);
                }
                if (StringUtils2.isEmpty(this.account)) {
                    return StringUtils2.isEmpty(((CalendarSelectMember) v).account);
                }
                return ((CalendarSelectMember) v).account.equals(this.account);
            } else if (v instanceof String) {
                return v.equals(this.account);
            }
        } catch (Exception e) {
            Logger6.logErrorTagged(TAG, "member equals error " + e.getMessage());
            e.printStackTrace();
        }
        return false;
    }

    /**
     * equals() may match on phone number or on account, so no field-based hash can agree for every
     * equal pair; a constant keeps equal members in the same bucket.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor.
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
}
