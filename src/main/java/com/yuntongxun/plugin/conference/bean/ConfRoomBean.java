/*
 * Holds a conference room record (result code, room identity, member and type codes, limits,
 * timestamps, location, dial-out numbers, hardware values, number range, duration, meeting name
 * and connect code) and passes it through an Android Parcel. The Parcel constructor and
 * writeToParcel handle all thirty-one fields in one fixed order, and CREATOR, a RoomCreator, calls
 * that constructor to rebuild instances. String fields start as empty strings, and because every
 * string read is wrapped in String.valueOf, a string written as null comes back as the text "null"
 * rather than null or empty. toString prints every field.
 */
package com.yuntongxun.plugin.conference.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ConfRoomBean implements Parcelable {
    /**
     * Within this class resultCode is set only by setResultCode and read only by the parcel code
     * and toString.
     */
    private int resultCode;
    /**
     * Empty-string defaults keep getters from returning null on a fresh instance; a setter given
     * null still stores null.
     */
    private String confRoomId = "";
    private String memberId = "";
    private int idType;
    private String confRoomName = "";

    private int confRoomType;

    private int joinState;

    private int maxMember;
    private int maxDuration;

    private int allowCallOut;
    private int publicType;

    private String createTimeRFC3339 = "";
    private String updateTimeRFC3339 = "";


    private int multiTerminal;

    /**
     * 国家/城市
     */
    private String city = "";
    private String position = "";
    private String deviceUserId = "";

    private int capacity;
    private int sendInvitation;
    private String confRoomDesc = "";//描述

    /**
     * The one reference field with no default, so it stays null until read from a Parcel, and
     * createStringArrayList returns null when a null list was written.
     */
    private List<String> telNum;//允许的呼出号码列表
    private String appData = "";//应用数据

    private int hardwareCmd;
    private String hardwareUserId = "";

    /**
     * Kept apart from confRoomId, each with its own getter and setter.
     */
    private String confID = "";//会议房间的会议号

    /**
     * startNum, endNum and selectNum are 0 unless read from a Parcel; in this class only endNum
     * has a setter and only selectNum a getter.
     */
    private int startNum;
    private int endNum;
    private int selectNum;

    // 时长
    private int durationTime;
    //会议室名称
    private String confName = "";
    //实体会议号
    private String connectCode = "";

    /**
     * A static RoomCreator instead of an anonymous Creator; the int argument is ignored.
     */
    public static final RoomCreator CREATOR = new RoomCreator(0);

    public ConfRoomBean() {
    }

    /**
     * this() runs the no-argument constructor, which applies the "" defaults before the reads
     * below overwrite them. Each string read goes through String.valueOf, which turns a null from
     * the parcel into the text "null": for example setConfName(null), then writing and reading,
     * leaves getConfName() returning "null". The read order must match writeToParcel exactly.
     */
    public ConfRoomBean(Parcel in) {
        this();
        resultCode = in.readInt();
        confRoomId = String.valueOf(in.readString());
        memberId = String.valueOf(in.readString());
        idType = in.readInt();
        confRoomName = String.valueOf(in.readString());
        confRoomType = in.readInt();
        joinState = in.readInt();
        maxMember = in.readInt();
        maxDuration = in.readInt();
        allowCallOut = in.readInt();
        publicType = in.readInt();
        createTimeRFC3339 = String.valueOf(in.readString());
        updateTimeRFC3339 = String.valueOf(in.readString());
        multiTerminal = in.readInt();
        city = String.valueOf(in.readString());
        position = String.valueOf(in.readString());
        deviceUserId = String.valueOf(in.readString());
        capacity = in.readInt();
        sendInvitation = in.readInt();
        confRoomDesc = String.valueOf(in.readString());
        // The one read not wrapped in String.valueOf, so telNum can still come back null.
        telNum = in.createStringArrayList();
        appData = String.valueOf(in.readString());
        hardwareCmd = in.readInt();
        hardwareUserId = String.valueOf(in.readString());
        confID = String.valueOf(in.readString());
        startNum = in.readInt();
        endNum = in.readInt();
        selectNum = in.readInt();
        durationTime = in.readInt();
        confName = String.valueOf(in.readString());
        connectCode = String.valueOf(in.readString());
    }

    public final int getCapacity() {
        return this.capacity;
    }

    public final String getConfID() {
        return this.confID;
    }

    public final String getConfName() {
        return this.confName;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getConfRoomId() {
        return this.confRoomId;
    }

    public final String getDeviceUserId() {
        return this.deviceUserId;
    }

    public final int getDurationTime() {
        return this.durationTime;
    }

    public final String getHardwareUserId() {
        return this.hardwareUserId;
    }

    public final int getSelectNum() {
        return this.selectNum;
    }

    public final void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public final void setConfID(String confID) {
        this.confID = confID;
    }

    public final void setConfName(String confName) {
        this.confName = confName;
    }

    public final void setConfRoomId(String confRoomId) {
        this.confRoomId = confRoomId;
    }

    public final void setConfRoomName(String confRoomName) {
        this.confRoomName = confRoomName;
    }

    public final void setDeviceUserId(String deviceUserId) {
        this.deviceUserId = deviceUserId;
    }

    public final void setEndNum(int endNum) {
        this.endNum = endNum;
    }

    public final void setHardwareUserId(String hardwareUserId) {
        this.hardwareUserId = hardwareUserId;
    }

    @Override
    public final String toString() {
        int resultCode = this.resultCode;
        String confRoomId = this.confRoomId;
        String memberId = this.memberId;
        int idType = this.idType;
        String confRoomName = this.confRoomName;
        int confRoomType = this.confRoomType;
        int joinState = this.joinState;
        int maxMember = this.maxMember;
        int maxDuration = this.maxDuration;
        int allowCallOut = this.allowCallOut;
        int publicType = this.publicType;
        String createTimeRFC3339 = this.createTimeRFC3339;
        String updateTimeRFC3339 = this.updateTimeRFC3339;
        int multiTerminal = this.multiTerminal;
        String city = this.city;
        String position = this.position;
        String deviceUserId = this.deviceUserId;
        int capacity = this.capacity;
        int sendInvitation = this.sendInvitation;
        String confRoomDesc = this.confRoomDesc;
        List<String> telNum = this.telNum;
        String appData = this.appData;
        int hardwareCmd = this.hardwareCmd;
        String hardwareUserId = this.hardwareUserId;
        String confID = this.confID;
        int startNum = this.startNum;
        int endNum = this.endNum;
        int selectNum = this.selectNum;
        int durationTime = this.durationTime;
        String confName = this.confName;
        String connectCode = this.connectCode;
        // Appends in declaration order: strings quoted with single quotes, ints bare, and telNum
        // through the List's own toString or as null.
        StringBuilder builder = new StringBuilder();
        builder.append("ConfRoomBean{resultCode=");
        builder.append(resultCode);
        builder.append(", confRoomId='");
        builder.append(confRoomId);
        builder.append('\'');
        builder.append(", memberId='");
        builder.append(memberId);
        builder.append('\'');
        builder.append(", idType=");
        builder.append(idType);
        builder.append(", confRoomName='");
        builder.append(confRoomName);
        builder.append('\'');
        builder.append(", confRoomType=");
        builder.append(confRoomType);
        builder.append(", joinState=");
        builder.append(joinState);
        builder.append(", maxMember=");
        builder.append(maxMember);
        builder.append(", maxDuration=");
        builder.append(maxDuration);
        builder.append(", allowCallOut=");
        builder.append(allowCallOut);
        builder.append(", publicType=");
        builder.append(publicType);
        builder.append(", createTimeRFC3339='");
        builder.append(createTimeRFC3339);
        builder.append('\'');
        builder.append(", updateTimeRFC3339='");
        builder.append(updateTimeRFC3339);
        builder.append('\'');
        builder.append(", multiTerminal=");
        builder.append(multiTerminal);
        builder.append(", city='");
        builder.append(city);
        builder.append('\'');
        builder.append(", position='");
        builder.append(position);
        builder.append('\'');
        builder.append(", deviceUserId='");
        builder.append(deviceUserId);
        builder.append('\'');
        builder.append(", capacity=");
        builder.append(capacity);
        builder.append(", sendInvitation=");
        builder.append(sendInvitation);
        builder.append(", confRoomDesc='");
        builder.append(confRoomDesc);
        builder.append('\'');
        builder.append(", telNum=");
        builder.append(telNum);
        builder.append(", appData='");
        builder.append(appData);
        builder.append('\'');
        builder.append(", hardwareCmd=");
        builder.append(hardwareCmd);
        builder.append(", hardwareUserId='");
        builder.append(hardwareUserId);
        builder.append('\'');
        builder.append(", confID='");
        builder.append(confID);
        builder.append('\'');
        builder.append(", startNum=");
        builder.append(startNum);
        builder.append(", endNum=");
        builder.append(endNum);
        builder.append(", selectNum=");
        builder.append(selectNum);
        builder.append(", durationTime=");
        builder.append(durationTime);
        builder.append(", confName='");
        builder.append(confName);
        builder.append('\'');
        builder.append(", connectCode='");
        builder.append(connectCode);
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }

    /** The code the user typed on the code-entry screen (kept as connectCode). */
    public final void setInputCode(String inputCode) {
        this.connectCode = inputCode;
    }

    public final void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * Writes in exactly the order the Parcel constructor reads; flags are ignored. A null string
     * is accepted here but is read back as "null", as noted on the constructor.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.resultCode);
        parcel.writeString(this.confRoomId);
        parcel.writeString(this.memberId);
        parcel.writeInt(this.idType);
        parcel.writeString(this.confRoomName);
        parcel.writeInt(this.confRoomType);
        parcel.writeInt(this.joinState);
        parcel.writeInt(this.maxMember);
        parcel.writeInt(this.maxDuration);
        parcel.writeInt(this.allowCallOut);
        parcel.writeInt(this.publicType);
        parcel.writeString(this.createTimeRFC3339);
        parcel.writeString(this.updateTimeRFC3339);
        parcel.writeInt(this.multiTerminal);
        parcel.writeString(this.city);
        parcel.writeString(this.position);
        parcel.writeString(this.deviceUserId);
        parcel.writeInt(this.capacity);
        parcel.writeInt(this.sendInvitation);
        parcel.writeString(this.confRoomDesc);
        parcel.writeStringList(this.telNum);
        parcel.writeString(this.appData);
        parcel.writeInt(this.hardwareCmd);
        parcel.writeString(this.hardwareUserId);
        parcel.writeString(this.confID);
        parcel.writeInt(this.startNum);
        parcel.writeInt(this.endNum);
        parcel.writeInt(this.selectNum);
        parcel.writeInt(this.durationTime);
        parcel.writeString(this.confName);
        parcel.writeString(this.connectCode);
    }

    /**
     * Implements the raw Creator type, so createFromParcel returns Object and newArray returns a
     * ConfRoomBean array typed as Object[]; callers needing a ConfRoomBean must cast.
     */
    public static final class RoomCreator implements Creator {
        private RoomCreator() {
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new ConfRoomBean(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new ConfRoomBean[size];
        }

        /**
         * Used by CREATOR; ignores its argument and delegates to the private constructor.
         */
        public RoomCreator(int unused) {
            this();
        }
    }
}
