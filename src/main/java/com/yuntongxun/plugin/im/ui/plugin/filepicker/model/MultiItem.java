/*
 * Holds one media entry: id, path, timestamps, size, selection state and type flags. Lists of
 * these can be sorted newest-first through compareTo, sent between components as a Parcelable, and
 * matched by image path. writeToParcel and the Parcel constructor must stay in step, because they
 * share one field order.
 */
package com.yuntongxun.plugin.im.ui.plugin.filepicker.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class MultiItem implements Parcelable, Comparable {


    private long imageId;
    private String imagePath;
    private long createTime;
    private long duration;
    private long size;
    public int width;

    public int isSelect;

    public int height;
    public String path;

    /** 是否gif图*/
    public boolean isGif;
    /** 是否原图 */
    public boolean isOrigin;
    /** 是否视频 */
    public boolean isVedio;

    public MultiItem() {
    }

    /**
     * Items with imageId 0 sort last, then items with createTime 0. Newer createTime comes first,
     * and equal times fall back to ascending imageId. For example, times 200 and 100 give -1, so
     * the item at 200 comes first.
     */
    @Override
    public int compareTo(Object o) {
        MultiItem mediaBean = (MultiItem) o;
        if (this.imageId == 0) return mediaBean.imageId == 0 ? 0 : 1;
        if (mediaBean.imageId == 0) return -1;
        if (this.createTime == 0) {
            return mediaBean.createTime == 0 ? Long.compare(this.imageId, mediaBean.imageId) : 1;
        }
        if (mediaBean.createTime == 0 || this.createTime > mediaBean.createTime) {
            return -1;
        }
        if (this.createTime < mediaBean.createTime) {
            return 1;
        }
        return Long.compare(this.imageId, mediaBean.imageId);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.imageId);
        parcel.writeString(this.imagePath);
        parcel.writeLong(this.duration);
        parcel.writeLong(this.size);
        parcel.writeLong(this.createTime);
        parcel.writeInt(this.isSelect);
        // A boolean is stored as 1 or 0, and the constructor treats only 1 as true.
        parcel.writeInt(this.isVedio ? 1 : 0);
    }

    public static final Creator<MultiItem> CREATOR = new Creator<MultiItem>() {
        @Override
        public MultiItem createFromParcel(Parcel parcel) {
            return new MultiItem(parcel);
        }

        @Override
        public MultiItem[] newArray(int i) {
            return new MultiItem[i];
        }
    };

    public MultiItem(Parcel parcel) {
        this.imageId = parcel.readLong();
        this.imagePath = parcel.readString();
        this.duration = parcel.readLong();
        this.size = parcel.readLong();
        this.createTime = parcel.readLong();
        this.isSelect = parcel.readInt();
        this.isVedio = parcel.readInt() == 1;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj instanceof MultiItem) {
            MultiItem item = (MultiItem) obj;

            return TextUtils.equals(imagePath, item.imagePath);
        }
        return super.equals(obj);
    }
}
