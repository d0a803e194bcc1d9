/*
 * Body of a picture message: the file fields plus the thumbnail URL, the URL of the full
 * resolution picture, whether the original (high definition) picture is sent, and its size.
 */
package com.yuntongxun.ecsdk.im;

import android.os.Parcel;

import java.io.File;

public class ECImageMessageBody extends ECFileMessageBody {

    private String thumbnailFileUrl;
    private String hDImageURL;
    private boolean isHPicture;
    private int width;
    private int height;

    public ECImageMessageBody() {
    }

    public ECImageMessageBody(File file) {
        super(file);
    }

    protected ECImageMessageBody(Parcel in) {
        super(in);
        thumbnailFileUrl = in.readString();
        hDImageURL = in.readString();
        isHPicture = in.readInt() != 0;
        width = in.readInt();
        height = in.readInt();
    }

    public String getThumbnailFileUrl() {
        return thumbnailFileUrl;
    }

    public void setThumbnailFileUrl(String thumbnailFileUrl) {
        this.thumbnailFileUrl = thumbnailFileUrl;
    }

    public String gethDImageURL() {
        return hDImageURL;
    }

    public void sethDImageURL(String hDImageURL) {
        this.hDImageURL = hDImageURL;
    }

    public boolean isHPicture() {
        return isHPicture;
    }

    public void setIsHPicture(boolean isHPicture) {
        this.isHPicture = isHPicture;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(thumbnailFileUrl);
        dest.writeString(hDImageURL);
        dest.writeInt(isHPicture ? 1 : 0);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    public static final Creator<ECImageMessageBody> CREATOR = new Creator<ECImageMessageBody>() {
        @Override
        public ECImageMessageBody createFromParcel(Parcel in) {
            return new ECImageMessageBody(in);
        }

        @Override
        public ECImageMessageBody[] newArray(int size) {
            return new ECImageMessageBody[size];
        }
    };
}
