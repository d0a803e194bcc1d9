/*
 * Holds one emoji package and carries it between screens as a Parcelable. The package list passes
 * it to the detail screen, which reads its id, name and description and hands it to the caches on
 * install or uninstall. writeToParcel and the Parcel constructor define the wire format together,
 * so they must list the fields in the same order with the same encoding. Nullable numbers are
 * written as a presence flag followed by the value, and strings go through ParcelStringHelper.
 */
package com.yuntongxun.plugin.emoji.dao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.ParcelStringHelper;

public class EmojiPackage implements Parcelable {
    /**
     * The package key. The install cache, the emoticon requests and the install record all use it,
     * and the screens skip packages where it is null.
     */
    private Long id;
    private Integer compId;
    private String createTime;
    private String createUser;
    private String emoCover;
    /**
     * emoDesc feeds the detail screen's description line, and emoName feeds its title.
     */
    private String emoDesc;
    /**
     * Copied into the install record as its icon when the package is installed.
     */
    private String emoIcon;
    private String emoName;
    private String emoSource;
    private Integer emoStatus;
    private String updateTime;

    public EmojiPackage(Long id, Integer compId, String createTime, String createUser, String emoCover, String emoDesc, String emoIcon, String emoName, String emoSource, Integer emoStatus, String updateTime) {
        this.id = id;
        this.compId = compId;
        this.createTime = createTime;
        this.createUser = createUser;
        this.emoCover = emoCover;
        this.emoDesc = emoDesc;
        this.emoIcon = emoIcon;
        this.emoName = emoName;
        this.emoSource = emoSource;
        this.emoStatus = emoStatus;
        this.updateTime = updateTime;
    }

    public EmojiPackage() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A flag of 1 means a value
     * follows, and any other flag gives null. For example, id 7 with compId null is written as 1,
     * 7L, 0 and read back as 7 and null.
     */
    public EmojiPackage(Parcel parcel) {
        Long id = parcel.readInt() == 1 ? Long.valueOf(parcel.readLong()) : null;
        Integer compId = parcel.readInt() == 1 ? Integer.valueOf(parcel.readInt()) : null;
        // Strings go through ParcelStringHelper, so this read must pair with writeNullableString
        // on the writing side.
        String createTime = ParcelStringHelper.readNullableString(parcel);
        String createUser = ParcelStringHelper.readNullableString(parcel);
        String emoCover = ParcelStringHelper.readNullableString(parcel);
        String emoDesc = ParcelStringHelper.readNullableString(parcel);
        String emoIcon = ParcelStringHelper.readNullableString(parcel);
        String emoName = ParcelStringHelper.readNullableString(parcel);
        String emoSource = ParcelStringHelper.readNullableString(parcel);
        // emoStatus comes after the seven strings but before updateTime, the same place
        // writeToParcel puts it.
        Integer emoStatus = parcel.readInt() == 1 ? Integer.valueOf(parcel.readInt()) : null;
        String updateTime = ParcelStringHelper.readNullableString(parcel);

        this.id = id;
        this.compId = compId;
        this.createTime = createTime;
        this.createUser = createUser;
        this.emoCover = emoCover;
        this.emoDesc = emoDesc;
        this.emoIcon = emoIcon;
        this.emoName = emoName;
        this.emoSource = emoSource;
        this.emoStatus = emoStatus;
        this.updateTime = updateTime;
    }

    public final void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public final Integer getCompId() {
        return this.compId;
    }

    public final String getCreateTime() {
        return this.createTime;
    }

    public final String getCreateUser() {
        return this.createUser;
    }

    /**
     * Returns 0, meaning the parcel holds no file descriptors.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getEmoCover() {
        return this.emoCover;
    }

    public final String getEmoDesc() {
        return this.emoDesc;
    }

    public final String getEmoIcon() {
        return this.emoIcon;
    }

    public final String getEmoName() {
        return this.emoName;
    }

    public final String getEmoSource() {
        return this.emoSource;
    }

    public final Integer getEmoStatus() {
        return this.emoStatus;
    }

    public final Long getId() {
        return this.id;
    }

    public final String getUpdateTime() {
        return this.updateTime;
    }

    public final void setCompId(Integer compId) {
        this.compId = compId;
    }

    public final void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public final void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public final void setEmoCover(String emoCover) {
        this.emoCover = emoCover;
    }

    public final void setEmoDesc(String emoDesc) {
        this.emoDesc = emoDesc;
    }

    public final void setEmoIcon(String emoIcon) {
        this.emoIcon = emoIcon;
    }

    public final void setEmoName(String emoName) {
        this.emoName = emoName;
    }

    public final void setEmoSource(String emoSource) {
        this.emoSource = emoSource;
    }

    public final void setEmoStatus(Integer emoStatus) {
        this.emoStatus = emoStatus;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    @Override
    public final String toString() {
        // Prints every field, quoting the string ones; null fields appear as null.
        return "EmojiPackage{id=" + this.id + ", compId=" + this.compId + ", createTime='" + this.createTime + "', createUser='" + this.createUser + "', emoCover='" + this.emoCover + "', emoDesc='" + this.emoDesc + "', emoIcon='" + this.emoIcon + "', emoName='" + this.emoName + "', emoSource='" + this.emoSource + "', emoStatus=" + this.emoStatus + ", updateTime='" + this.updateTime + "'}";
    }

    /**
     * Used by Parcel readers such as getParcelableExtra to rebuild the object through the Parcel
     * constructor.
     */
    public static final Creator<EmojiPackage> CREATOR = new Creator() {
        @Override
        public final EmojiPackage createFromParcel(Parcel parcel) {
            return new EmojiPackage(parcel);
        }

        @Override
        public final EmojiPackage[] newArray(int size) {
            return new EmojiPackage[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // A null id writes only the flag 0, so the stream is one long shorter. The reader depends
        // on the flag to know whether to read the long.
        Long id = this.id;
        if (id != null) {
            parcel.writeInt(1);
            parcel.writeLong(id.longValue());
        } else {
            parcel.writeInt(0);
        }
        Integer compId = this.compId;
        if (compId != null) {
            parcel.writeInt(1);
            parcel.writeInt(compId.intValue());
        } else {
            parcel.writeInt(0);
        }
        ParcelStringHelper.writeNullableString(parcel, this.createTime);
        ParcelStringHelper.writeNullableString(parcel, this.createUser);
        ParcelStringHelper.writeNullableString(parcel, this.emoCover);
        ParcelStringHelper.writeNullableString(parcel, this.emoDesc);
        ParcelStringHelper.writeNullableString(parcel, this.emoIcon);
        ParcelStringHelper.writeNullableString(parcel, this.emoName);
        ParcelStringHelper.writeNullableString(parcel, this.emoSource);
        Integer emoStatus = this.emoStatus;
        if (emoStatus != null) {
            parcel.writeInt(1);
            parcel.writeInt(emoStatus.intValue());
        } else {
            parcel.writeInt(0);
        }

        // updateTime is written last. Any new field must be added at the same position in both
        // this method and the Parcel constructor.
        ParcelStringHelper.writeNullableString(parcel, this.updateTime);
    }
}
