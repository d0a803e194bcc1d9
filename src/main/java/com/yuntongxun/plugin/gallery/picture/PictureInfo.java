/*
 * Holds one gallery picture and moves it between components as a Parcelable. The constructor that
 * takes a Parcel reads fields in exactly the order writeToParcel writes them, so the two must
 * change together. CREATOR rebuilds instances and arrays from a Parcel.
 */
package com.yuntongxun.plugin.gallery.picture;

import android.os.Parcel;
import android.os.Parcelable;

public class PictureInfo implements Parcelable {
    private String url;
    private String thumbnail;
    private int position;
    private String fromAccount;
    private String nickName;

    public PictureInfo(String url, String thumbnail, String fromAccount, int position, String nickName) {
        this.url = url;
        this.thumbnail = thumbnail;
        this.position = position;
        this.fromAccount = fromAccount;
        this.nickName = nickName;
    }

    /**
     * Reads in the same order writeToParcel writes: url, thumbnail, position, fromAccount,
     * nickName, display, favoriteId. Adding, removing or reordering a field on one side only would
     * shift every later value.
     */
    public PictureInfo(Parcel in) {
        url = in.readString();
        thumbnail = in.readString();
        position = in.readInt();
        fromAccount = in.readString();
        nickName = in.readString();
        display = in.readString();
        favoriteId = in.readString();
    }

    public final String getUrl() {
        return url;
    }

    /** Local copy of the picture (the thumbnail path given to the constructor). */
    public final String getPath() {
        return thumbnail;
    }

    /** Id of the favourite the picture belongs to, when it came from favourites. */
    public final String getExtra() {
        return favoriteId;
    }

    public final String getFromAccount() {
        return fromAccount;
    }

    public final String getNickName() {
        return nickName;
    }

    public final String getDisplay() {
        return display;
    }

    public final void setDisplay(String display) {
        this.display = display;
    }

    /**
     * These two fields are not set by the public constructor. display comes from a Parcel or
     * setDisplay, and favoriteId only from a Parcel, so both stay null on a freshly built
     * instance.
     */
    private String display;
    private String favoriteId;

    public static final Creator<PictureInfo> CREATOR = new Creator<PictureInfo>() {
        @Override
        public final PictureInfo createFromParcel(Parcel in) {
            return new PictureInfo(in);
        }

        @Override
        public final PictureInfo[] newArray(int size) {
            return new PictureInfo[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The write order is the contract the Parcel constructor depends on.
        dest.writeString(url);
        dest.writeString(thumbnail);
        dest.writeInt(position);
        dest.writeString(fromAccount);
        dest.writeString(nickName);
        dest.writeString(display);
        dest.writeString(favoriteId);
    }
}
