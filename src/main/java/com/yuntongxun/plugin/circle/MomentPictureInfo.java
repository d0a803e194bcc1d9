/*
 * Describes one picture by its URL and an index, and can be passed between screens as a
 * Parcelable, as the gallery does with its selected and deleted lists.
 */
package com.yuntongxun.plugin.circle;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 图片基本信息
 */

public class MomentPictureInfo implements Parcelable {

    private String url;
    private int position;
    /**
     * Set only through the three-argument constructor or a Parcel; it is not part of equals.
     */
    private boolean isOriginalPhoto=false;

    public String getUrl() {
        return url;
    }

    public boolean isOriginalPhoto() {
        return isOriginalPhoto;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof MomentPictureInfo){
            MomentPictureInfo pictureInfo=(MomentPictureInfo)obj;
            // Two infos are equal when both URL and position match, so the same URL at another
            // position is a different picture.
            return url.equals(pictureInfo.url) && position==pictureInfo.position;
        }
        return false;
    }

    public MomentPictureInfo(String url, int position) {
        this.url = url;
        this.position = position;
    }

    public MomentPictureInfo(String url, int position, boolean isOriginalPhoto) {
        this.url = url;
        this.position = position;
        this.isOriginalPhoto = isOriginalPhoto;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor below: URL first, then position, then the original flag.
        dest.writeString(this.url);
        dest.writeInt(this.position);
        dest.writeByte(this.isOriginalPhoto ? (byte) 1 : (byte) 0);
    }

    public MomentPictureInfo(Parcel in) {
        this.url = in.readString();
        this.position = in.readInt();
        this.isOriginalPhoto = in.readByte() != 0;
    }

    public static final Creator<MomentPictureInfo> CREATOR = new Creator<MomentPictureInfo>() {
        @Override
        public MomentPictureInfo createFromParcel(Parcel source) {
            return new MomentPictureInfo(source);
        }

        @Override
        public MomentPictureInfo[] newArray(int size) {
            return new MomentPictureInfo[size];
        }
    };
}
