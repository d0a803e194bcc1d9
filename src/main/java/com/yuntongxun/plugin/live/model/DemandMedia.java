/*
 * Describes one on-demand media item: a list of DemandMediaInfo entries plus string metadata such
 * as title, source video URL, cover URL, duration and size. As a Parcelable, writeToParcel puts
 * the list first and then seventeen strings, and the Parcel constructor reads them back in exactly
 * that order, rebuilding each list entry through DemandMediaInfo.CREATOR. Numeric-looking values
 * such as duration and size are kept as strings and never parsed here.
 */
package com.yuntongxun.plugin.live.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DemandMedia implements Parcelable{

    /**
     * Each entry is one DemandMediaInfo; the list may be null, which the parcel format preserves.
     */
    private List<DemandMediaInfo> mMediaInfoList;
    private String status;
    private String updateTime;
    private String mediaId;
    private String name;
    private String title;
    private String sourceVideoUrl;
    private String customData;
    private String coverUrl;
    private String expireTime;
    private String type;
    private String appId;
    private String duration;
    private String size;
    private String uid;
    private String createTime;
    private String md5;
    private String description;


    public void setType(String type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getDuration() {
        return duration;
    }

    public String getSourceVideoUrl() {
        return sourceVideoUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUid() {
        return uid;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    /**
     * Takes a raw ArrayList, so element types are not checked at compile time; the list is stored
     * by reference, so later changes by the caller show through.
     */
    public void setMediaInfoList(ArrayList arrayList) {
        mMediaInfoList = arrayList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setSourceVideoUrl(String sourceVideoUrl) {
        this.sourceVideoUrl = sourceVideoUrl;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns 0 because nothing written is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the element count, or -1 for a null list, then each element's own
        // fields without a class name; that is why the reader must name DemandMediaInfo.CREATOR.
        dest.writeTypedList(mMediaInfoList);
        dest.writeString(this.status);
        dest.writeString(this.updateTime);
        dest.writeString(this.mediaId);
        dest.writeString(this.name);
        dest.writeString(this.title);
        dest.writeString(this.sourceVideoUrl);
        dest.writeString(this.customData);
        dest.writeString(this.coverUrl);
        dest.writeString(this.expireTime);
        dest.writeString(this.type);
        dest.writeString(this.appId);
        dest.writeString(this.duration);
        dest.writeString(this.size);
        dest.writeString(this.uid);
        dest.writeString(this.createTime);
        dest.writeString(this.md5);
        dest.writeString(this.description);
    }

    /**
     * Used when fields are filled through setters; the list stays null until setMediaInfoList is
     * called.
     */
    public DemandMedia() {
    }

    /**
     * Reads must follow writeToParcel step for step: the typed list, then status through
     * description. A stored count of -1 gives back a null list.
     */
    public DemandMedia(Parcel source) {
        this.mMediaInfoList = source.createTypedArrayList(DemandMediaInfo.CREATOR);
        this.status = source.readString();
        this.updateTime = source.readString();
        this.mediaId = source.readString();
        this.name = source.readString();
        this.title = source.readString();
        this.sourceVideoUrl = source.readString();
        this.customData = source.readString();
        this.coverUrl = source.readString();
        this.expireTime = source.readString();
        this.type = source.readString();
        this.appId = source.readString();
        this.duration = source.readString();
        this.size = source.readString();
        this.uid = source.readString();
        this.createTime = source.readString();
        this.md5 = source.readString();
        this.description = source.readString();

    }

    /**
     * Lets the framework rebuild DemandMedia from a Parcel; newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<DemandMedia> CREATOR = new Parcelable.Creator<DemandMedia>() {
        public DemandMedia createFromParcel(Parcel source) {
            return new DemandMedia(source);
        }

        public DemandMedia[] newArray(int size) {
            return new DemandMedia[size];
        }
    };
}
