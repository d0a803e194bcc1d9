/*
 * A shared screen or document of a meeting.
 */
package com.yuntongxun.ecsdk.meeting;

public class ECShareDescriptor implements android.os.Parcelable {

    private String meetingId;
    private String useracc;
    /** Kind of share the engine's data calls take (screen, document ...). */
    private int type;

    public String getMeetingId() {
        return meetingId;
    }

    public String getUseracc() {
        return useracc;
    }

    public int getType() {
        return type;
    }

    public ECShareDescriptor() {
    }

    protected ECShareDescriptor(android.os.Parcel in) {
        meetingId = in.readString();
        useracc = in.readString();
        type = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(meetingId);
        dest.writeString(useracc);
        dest.writeInt(type);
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
