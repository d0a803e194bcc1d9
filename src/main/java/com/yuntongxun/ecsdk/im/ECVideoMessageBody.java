/*
 * Body of a video message: the file fields plus the thumbnail URL, the frame size and the
 * duration in seconds.
 */
package com.yuntongxun.ecsdk.im;

import android.os.Parcel;

import java.io.File;

public class ECVideoMessageBody extends ECFileMessageBody {

    private String thumbnailUrl;
    private Integer width;
    private Integer height;
    private int duration;

    public ECVideoMessageBody() {
    }

    public ECVideoMessageBody(File file) {
        super(file);
    }

    protected ECVideoMessageBody(Parcel in) {
        super(in);
        thumbnailUrl = in.readString();
        width = (Integer) in.readValue(Integer.class.getClassLoader());
        height = (Integer) in.readValue(Integer.class.getClassLoader());
        duration = in.readInt();
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(thumbnailUrl);
        dest.writeValue(width);
        dest.writeValue(height);
        dest.writeInt(duration);
    }

    public static final Creator<ECVideoMessageBody> CREATOR = new Creator<ECVideoMessageBody>() {
        @Override
        public ECVideoMessageBody createFromParcel(Parcel in) {
            return new ECVideoMessageBody(in);
        }

        @Override
        public ECVideoMessageBody[] newArray(int size) {
            return new ECVideoMessageBody[size];
        }
    };
}
