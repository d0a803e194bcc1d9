/*
 * Holds the state of a conference hardware terminal: camera, microphone, speaker, wbss and share
 * switches, volume, display type, exclusive flag, mode and the members on screen. It travels as a
 * Parcel, but only the five switches, voiceVolume and displayType are written and read back, so
 * those are the only values that survive the trip. Getters expose camera, mic, speaker, display
 * type and mode, and displayType is the only field with a setter.
 */
package com.yuntongxun.plugin.conference.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 硬件状态对象
 */

public class HardwareStateModel implements Parcelable {
    private boolean camaraIsOpen;
    private boolean micIsOpen;
    private boolean speakIsOpen;
    private boolean wbssIsOpen;
    private boolean shareIsOpen;
    private int voiceVolume;
    private int displayType;
    private int exclusively; //是否独占开启
    private int mode = -1;   //会议模式，默认-1

    private List<HardwareDisplayMember> members;//当前画面成员列表

    /**
     * Reads five flags as bytes, with non-zero meaning true, then voiceVolume and displayType, in
     * the order writeToParcel writes them; mode keeps its initial -1, and exclusively and members
     * keep their defaults.
     */
    public HardwareStateModel(Parcel in) {
        camaraIsOpen = in.readByte() != 0;
        micIsOpen = in.readByte() != 0;
        speakIsOpen = in.readByte() != 0;
        wbssIsOpen = in.readByte() != 0;
        shareIsOpen = in.readByte() != 0;
        voiceVolume = in.readInt();
        displayType = in.readInt();
    }

    public HardwareStateModel() {
    }

    public final int getDisplayType() {
        return displayType;
    }

    public final int getMode() {
        return mode;
    }

    public static final Creator<HardwareStateModel> CREATOR = new Creator<HardwareStateModel>() {
        @Override
        public HardwareStateModel createFromParcel(Parcel in) {
            return new HardwareStateModel(in);
        }

        @Override
        public HardwareStateModel[] newArray(int size) {
            return new HardwareStateModel[size];
        }
    };

    public final boolean getCamaraIsOpen() {
        return camaraIsOpen;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final boolean getMicIsOpen() {
        return micIsOpen;
    }

    public final boolean getSpeakIsOpen() {
        return speakIsOpen;
    }

    public final void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    @Override
    public final String toString() {
        return "HardwareStateModel{" +
                "camaraIsOpen=" + camaraIsOpen +
                ", micIsOpen=" + micIsOpen +
                ", speakIsOpen=" + speakIsOpen +
                ", wbssIsOpen=" + wbssIsOpen +
                ", shareIsOpen=" + shareIsOpen +
                ", voiceVolume=" + voiceVolume +
                ", displayType=" + displayType +
                ", mode=" + mode +
                ", members=" + members +
                '}';
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Booleans go out as 1 or 0 bytes; any change to this list or its order must be mirrored
        // in the Parcel constructor.
        dest.writeByte((byte) (camaraIsOpen ? 1 : 0));
        dest.writeByte((byte) (micIsOpen ? 1 : 0));
        dest.writeByte((byte) (speakIsOpen ? 1 : 0));
        dest.writeByte((byte) (wbssIsOpen ? 1 : 0));
        dest.writeByte((byte) (shareIsOpen ? 1 : 0));
        dest.writeInt(voiceVolume);
        dest.writeInt(displayType);
    }
}
