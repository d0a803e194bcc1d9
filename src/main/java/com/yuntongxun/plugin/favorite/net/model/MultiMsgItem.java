/*
 * Carries one message entry and moves it between Android components through Parcel. The entry is a
 * set of plain strings: type, account, title, content, local and remote urls, time, user data,
 * link thumbnail, message id and file size. It also holds a duration and a voice-playback flag.
 * writeToParcel writes the eleven strings in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. The duration and the voice flag are not
 * part of that order, so a copy rebuilt from a parcel has them at null and false.
 */
package com.yuntongxun.plugin.favorite.net.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MultiMsgItem implements Parcelable {

    private String merge_type;
    private String merge_account;
    private String merge_title;
    private String merge_content;
    private String merge_local_url;
    private String merge_remote_url;
    private String merge_time;
    private String merge_userData;
    private String merge_linkThumUrl;
    private String merge_messageId;
    private String merge_fileSize;
    
    private String merge_duration;
    private boolean merge_canPlayVoice;
    
    public MultiMsgItem() {}

    /**
     * Reads must mirror writeToParcel one for one, because a Parcel stores values without names:
     * if merge_title were written before merge_account but read after it, the title would land in
     * merge_account and the account in merge_title.
     */
    public MultiMsgItem(Parcel source) {
        merge_type = source.readString();
        merge_account = source.readString();
        merge_title = source.readString();
        merge_content = source.readString();
        merge_local_url = source.readString();
        merge_remote_url = source.readString();
        merge_time = source.readString();
        merge_userData = source.readString();
        merge_linkThumUrl = source.readString();
        merge_messageId = source.readString();
        merge_fileSize = source.readString();
    }

    public final String getAccount() {
        return merge_account;
    }

    public final String getContent() {
        return merge_content;
    }

    public final String getRemoteUrl() {
        return merge_remote_url;
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getTitle() {
        return merge_title;
    }

    public final String getType() {
        return merge_type;
    }

    public final String getUserData() {
        return merge_userData;
    }

    public final void setAccount(final String merge_account) {
        this.merge_account = merge_account;
    }

    public final void setCanPlayVoice(boolean merge_canPlayVoice) {
        this.merge_canPlayVoice = merge_canPlayVoice;
    }

    public final void setContent(final String merge_content) {
        this.merge_content = merge_content;
    }

    public final void setDuration(String merge_duration) {
        this.merge_duration = merge_duration;
    }

    public final void setFileSize(String merge_fileSize) {
        this.merge_fileSize = merge_fileSize;
    }

    public final void setLinkThumUrl(String merge_linkThumUrl) {
        this.merge_linkThumUrl = merge_linkThumUrl;
    }

    public final void setLocalUrl(final String merge_local_url) {
        this.merge_local_url = merge_local_url;
    }

    public final void setMessageId(String merge_messageId) {
        this.merge_messageId = merge_messageId;
    }

    public final void setRemoteUrl(final String merge_remote_url) {
        this.merge_remote_url = merge_remote_url;
    }

    public final void setTime(final String merge_time) {
        this.merge_time = merge_time;
    }

    @Override
    public final String toString() {
        // Shows the eleven parcelled fields; merge_duration and merge_canPlayVoice do not appear.
        return "MultiMsgItem{" +
                "merge_type='" + merge_type + '\'' +
                ", merge_account='" + merge_account + '\'' +
                ", merge_title='" + merge_title + '\'' +
                ", merge_content='" + merge_content + '\'' +
                ", merge_local_url='" + merge_local_url + '\'' +
                ", merge_remote_url='" + merge_remote_url + '\'' +
                ", merge_time='" + merge_time + '\'' +
                ", merge_userData='" + merge_userData + '\'' +
                ", merge_linkThumUrl='" + merge_linkThumUrl + '\'' +
                ", merge_messageId='" + merge_messageId + '\'' +
                ", merge_fileSize='" + merge_fileSize + '\'' +
                '}';
    }

    public final void setTitle(final String merge_title) {
        this.merge_title = merge_title;
    }

    public final void setType(final String merge_type) {
        this.merge_type = merge_type;
    }

    public final void setUserData(final String merge_userData) {
        this.merge_userData = merge_userData;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Writes exactly the eleven strings the Parcel constructor reads, in the same order; null
        // strings are allowed, because Parcel.writeString records null and readString returns it.
        dest.writeString(merge_type);
        dest.writeString(merge_account);
        dest.writeString(merge_title);
        dest.writeString(merge_content);
        dest.writeString(merge_local_url);
        dest.writeString(merge_remote_url);
        dest.writeString(merge_time);
        dest.writeString(merge_userData);
        dest.writeString(merge_linkThumUrl);
        dest.writeString(merge_messageId);
        dest.writeString(merge_fileSize);
    }

    /**
     * Android finds this public static field by the name CREATOR when unparcelling, so it must
     * keep that name and type.
     */
    public static final Creator<MultiMsgItem> CREATOR = new Creator<MultiMsgItem>() {

        @Override
        public final MultiMsgItem createFromParcel(Parcel source) {
            return new MultiMsgItem(source);
        }

        @Override
        public final MultiMsgItem[] newArray(int size) {
            // Only allocates the array; every slot starts as null.
            return new MultiMsgItem[size];
        }

    };
}
