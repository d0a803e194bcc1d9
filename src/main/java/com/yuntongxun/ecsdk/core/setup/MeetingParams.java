/*
 * The settings of a new voice or video meeting (ECMeetingManager.ECCreateMeetingParams) in the
 * Parcelable form the meeting service takes; domain, user data, call-back mode and the private
 * flag have no public setter and stay empty / 0.
 */
package com.yuntongxun.ecsdk.core.setup;

import android.os.Parcel;
import android.os.Parcelable;

import com.yuntongxun.ecsdk.ECMeetingManager.ECCreateMeetingParams;

public class MeetingParams implements Parcelable {

    private String meetingName;
    private String meetingPwd;
    private String keywords;
    private int square;
    private boolean autoClose;
    private boolean autoJoin;
    private boolean autoDelete;
    private ECCreateMeetingParams.ToneMode voiceMod;
    private String domain;
    private String asUserData;
    private int callBackMode;
    private int isPrivate;

    public MeetingParams() {
    }

    protected MeetingParams(Parcel in) {
        meetingName = in.readString();
        meetingPwd = in.readString();
        keywords = in.readString();
        square = in.readInt();
        autoClose = in.readInt() != 0;
        autoJoin = in.readInt() != 0;
        autoDelete = in.readInt() != 0;
        int mode = in.readInt();
        voiceMod = mode < 0 ? null : ECCreateMeetingParams.ToneMode.values()[mode];
        domain = in.readString();
        asUserData = in.readString();
        callBackMode = in.readInt();
        isPrivate = in.readInt();
    }

    public static MeetingParams create(ECCreateMeetingParams params) {
        MeetingParams p = new MeetingParams();
        if (params != null) {
            p.meetingName = params.getMeetingName();
            p.meetingPwd = params.getMeetingPwd();
            p.keywords = params.getKeywords();
            p.square = params.getSquare();
            p.autoClose = params.isAutoClose();
            p.autoJoin = params.isAutoJoin();
            p.autoDelete = params.isAutoDelete();
            p.voiceMod = params.getVoiceMod();
        }
        return p;
    }

    public String getMeetingName() {
        return meetingName;
    }

    public String getMeetingPwd() {
        return meetingPwd;
    }

    public String getKeywords() {
        return keywords;
    }

    public int getSquare() {
        return square;
    }

    public boolean isAutoClose() {
        return autoClose;
    }

    public boolean isAutoJoin() {
        return autoJoin;
    }

    public boolean isAutoDelete() {
        return autoDelete;
    }

    public ECCreateMeetingParams.ToneMode getVoiceMod() {
        return voiceMod;
    }

    public void setVoiceMod(ECCreateMeetingParams.ToneMode voiceMod) {
        this.voiceMod = voiceMod;
    }

    public String getDomain() {
        return domain;
    }

    public String getAsUserData() {
        return asUserData;
    }

    public int getCallBackMode() {
        return callBackMode;
    }

    public int getIsPrivate() {
        return isPrivate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(meetingName);
        dest.writeString(meetingPwd);
        dest.writeString(keywords);
        dest.writeInt(square);
        dest.writeInt(autoClose ? 1 : 0);
        dest.writeInt(autoJoin ? 1 : 0);
        dest.writeInt(autoDelete ? 1 : 0);
        dest.writeInt(voiceMod == null ? -1 : voiceMod.ordinal());
        dest.writeString(domain);
        dest.writeString(asUserData);
        dest.writeInt(callBackMode);
        dest.writeInt(isPrivate);
    }

    public static final Creator<MeetingParams> CREATOR = new Creator<MeetingParams>() {
        @Override
        public MeetingParams createFromParcel(Parcel in) {
            return new MeetingParams(in);
        }

        @Override
        public MeetingParams[] newArray(int size) {
            return new MeetingParams[size];
        }
    };
}
