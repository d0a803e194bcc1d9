/*
 * A member event of a meeting as the meeting service hands it to its message callback: the
 * meeting number, the member concerned (floorUser), the result and, for leave events, the reason.
 */
package com.yuntongxun.ecsdk.core.call.meeting;

import android.os.Parcel;
import android.os.Parcelable;

import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.meeting.ECMeetingMember;

public class MeetingNotifyBean implements Parcelable {

    public String meetingNumber;
    public String floorUser;
    public int leaveReason;
    public ECError error;
    public ECMeetingMember meetingMember;

    public MeetingNotifyBean() {
    }

    protected MeetingNotifyBean(Parcel in) {
        meetingNumber = in.readString();
        floorUser = in.readString();
        leaveReason = in.readInt();
        error = in.readParcelable(ECError.class.getClassLoader());
        meetingMember = (ECMeetingMember) in.readSerializable();
    }

    /** A successful event (error 200) of member for meetingNo. */
    public static MeetingNotifyBean from(String meetingNo, ECMeetingMember member) {
        MeetingNotifyBean bean = new MeetingNotifyBean();
        bean.meetingNumber = meetingNo;
        bean.meetingMember = member;
        bean.floorUser = member == null ? null : member.getNumber();
        bean.error = new ECError(200);
        return bean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(meetingNumber);
        dest.writeString(floorUser);
        dest.writeInt(leaveReason);
        dest.writeParcelable(error, flags);
        dest.writeSerializable(meetingMember);
    }

    public static final Creator<MeetingNotifyBean> CREATOR = new Creator<MeetingNotifyBean>() {
        @Override
        public MeetingNotifyBean createFromParcel(Parcel in) {
            return new MeetingNotifyBean(in);
        }

        @Override
        public MeetingNotifyBean[] newArray(int size) {
            return new MeetingNotifyBean[size];
        }
    };
}
