/*
 * A shared screen or document of a meeting.
 */
package com.yuntongxun.ecsdk.meeting;

public class ECShareDescriptor implements android.os.Parcelable {

    private String meetingId;
    private String useracc;
    private String type;

    public String getMeetingId() {
        return meetingId;
    }

    public String getUseracc() {
        return useracc;
    }

    public String getType() {
        return type;
    }

    public ECShareDescriptor() {
    }

    protected ECShareDescriptor(android.os.Parcel in) {
        meetingId = in.readString();
        useracc = in.readString();
        type = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(meetingId);
        dest.writeString(useracc);
        dest.writeString(type);
    }

    public static final Creator<ECShareDescriptor> CREATOR = new Creator<ECShareDescriptor>() {
        @Override
        public ECShareDescriptor createFromParcel(android.os.Parcel in) {
            return new ECShareDescriptor(in);
        }

        @Override
        public ECShareDescriptor[] newArray(int size) {
            return new ECShareDescriptor[size];
        }
    };
}
