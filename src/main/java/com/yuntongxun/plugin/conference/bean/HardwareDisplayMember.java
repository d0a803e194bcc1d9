/*
 * Describes one member shown in a hardware display layout (position, picture number, member id,
 * device type, item type and id type) and passes between components as a Parcel. Every Integer
 * field may be null, so each is written as a presence byte followed by the int only when present,
 * and the Parcel constructor reads them back in the same order. compareTo orders members by
 * position, so a sorted list runs from the lowest position upward.
 */
package com.yuntongxun.plugin.conference.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HardwareDisplayMember implements Parcelable, Comparable {
    /**
     * Declaration order differs from Parcel order; the stream always runs no, memberId,
     * deviceType, itemType, position, idType.
     */
    private Integer position; //显示的位置

    private Integer no;       //画面编号

    private String memberId;

    private Integer deviceType;   //设备类型

    private Integer itemType;     //区域类型

    private Integer idType;

     


    /**
     * The int argument is boxed, so after this call deviceType is never null.
     */
    public final void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public HardwareDisplayMember() {
    }

    /**
     * Reads one byte per Integer field: 0 means null, anything else means an int follows. Must
     * stay in step with writeToParcel; reading position before itemType, for example, would shift
     * every later value.
     */
    public HardwareDisplayMember(Parcel in) {
        if (in.readByte() == 0) {
            no = null;
        } else {
            no = in.readInt();
        }
        memberId = in.readString();
        if (in.readByte() == 0) {
            deviceType = null;
        } else {
            deviceType = in.readInt();
        }
        if (in.readByte() == 0) {
            itemType = null;
        } else {
            itemType = in.readInt();
        }
        if (in.readByte() == 0) {
            position = null;
        } else {
            position = in.readInt();
        }
        if (in.readByte() == 0) {
            idType = null;
        } else {
            idType = in.readInt();
        }
    }

    @Override
    public final String toString() {
        return "HardwareDisplayMember{" +
                "position=" + position +
                ", no=" + no +
                ", memberId='" + memberId + '\'' +
                ", deviceType=" + deviceType +
                ", itemType=" + itemType +
                ", idType=" + idType + 
                '}';
    }

    @Override
    public final int compareTo(Object o) {
        // Casts the argument, so a non-member throws ClassCastException. A null position on either
        // side is replaced by -1 in the object itself, so unplaced members sort first and keep -1
        // afterwards. Example: positions 2 and 5 give 2 - 5 = -3, putting this first; null against
        // 0 gives -1 - 0 = -1.
        HardwareDisplayMember member = (HardwareDisplayMember) o;
        if (this.position == null) this.position = -1;
        if (member.position == null) member.position = -1;
        return this.position - member.position;
    }

    public final void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public static final Creator<HardwareDisplayMember> CREATOR = new Creator<HardwareDisplayMember>() {
        @Override
        public HardwareDisplayMember createFromParcel(Parcel in) {
            return new HardwareDisplayMember(in);
        }

        @Override
        public HardwareDisplayMember[] newArray(int size) {
            return new HardwareDisplayMember[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Presence byte 0 marks null and 1 marks that an int follows; the constructor mirrors this
        // test.
        if (no == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(no);
        }
        // writeString carries null by itself, so memberId needs no presence byte and readString
        // returns null for it.
        dest.writeString(memberId);
        if (deviceType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(deviceType);
        }
        if (itemType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(itemType);
        }
        if (position == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(position);
        }
        if (idType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idType);
        }
    }
}
