/*
 * Describes one document attached to a meeting (owner, document number, name, type, size,
 * checksum, share link, creation time, state and meeting id) plus a local isCheck flag, and
 * carries them through an Android Parcel. The only declared constructor reads from a Parcel, and
 * writeToParcel writes the same fields in the same order, so the two must be edited together.
 */
package com.yuntongxun.plugin.conference.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ConfFileInfosBean implements Parcelable {

    /**
     * 创建者用户
     */
    private String UserId;
    /**
     * 文档编号
     */
    private String FilePubId;
    /**
     * 文档名称
     */
    private String Name;
    /**
     * 文件类型
     */
    private int Category;
    private long Size;
    /**
     * 文件校检码
     */
    private String FileHash;
    /**
     * 文件分享地址
     */
    private String ShareUrl;
    /**
     * 创建时间
     */
    private String CreatedAt;
    /**
     * 状态
     */
    private int State;
    /**
     * 会议id
     */
    private String ConfId;

    /**
     * Changed through setIsCheck and carried in the parcel like the other fields; it is the only
     * boolean and travels as one byte.
     */
    private boolean isCheck;

    /**
     * Reads in parcel order, not declaration order: isCheck sits between CreatedAt and State, and
     * must keep that slot on both sides. Any nonzero byte counts as true.
     */
    public ConfFileInfosBean(Parcel in) {
        UserId = in.readString();
        FilePubId = in.readString();
        Name = in.readString();
        Category = in.readInt();
        Size = in.readLong();
        FileHash = in.readString();
        ShareUrl = in.readString();
        CreatedAt = in.readString();
        isCheck = in.readByte() != 0;
        State = in.readInt();
        ConfId = in.readString();
    }

    public static final Creator<ConfFileInfosBean> CREATOR = new Creator<ConfFileInfosBean>() {
        @Override
        public ConfFileInfosBean createFromParcel(Parcel in) {
            return new ConfFileInfosBean(in);
        }

        @Override
        public ConfFileInfosBean[] newArray(int size) {
            return new ConfFileInfosBean[size];
        }
    };

    public final String getCreatedAt() {
        return CreatedAt;
    }

    public final String getFilePubId() {
        return FilePubId;
    }

    public final String getName() {
        return Name;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getShareUrl() {
        return ShareUrl;
    }

    public final long getSize() {
        return Size;
    }

    public final String getUserId() {
        return UserId;
    }

    public final boolean isCheck() {
        return isCheck;
    }

    public final void setIsCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Lists every field except ConfId; string values are wrapped in single quotes and a null one
     * prints as null.
     */
    @Override
    public final String toString() {
        return "ConfFileInfosBean{" +
                "UserId='" + UserId + '\'' +
                ", FilePubId='" + FilePubId + '\'' +
                ", Name='" + Name + '\'' +
                ", Category=" + Category +
                ", Size=" + Size +
                ", FileHash='" + FileHash + '\'' +
                ", ShareUrl='" + ShareUrl + '\'' +
                ", CreatedAt='" + CreatedAt + '\'' +
                ", State=" + State +
                ", isCheck=" + isCheck +
                '}';
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(UserId);
        dest.writeString(FilePubId);
        dest.writeString(Name);
        dest.writeInt(Category);
        dest.writeLong(Size);
        dest.writeString(FileHash);
        dest.writeString(ShareUrl);
        dest.writeString(CreatedAt);
        // Encodes isCheck as 1 or 0 in a single byte; the constructor turns it back with a != 0
        // test.
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeInt(State);
        dest.writeString(ConfId);
    }
}
