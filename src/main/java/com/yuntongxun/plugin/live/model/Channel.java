/*
 * Holds one live channel's data and carries it across Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, and
 * CREATOR links the two so the framework can rebuild a Channel from its bytes. The nested
 * RealtimeInfo is kept only in memory: it is not written to the parcel, so a Channel rebuilt from
 * a Parcel has a null realtimeInfo.
 */
package com.yuntongxun.plugin.live.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Channel implements Parcelable {

    private String channelId;

    private String uid;

    private String name;

    private String description;

    private String status;

    private String pushUrl;
    /** Play address the server returns with a newly created channel. */
    private String pullUrl;

    private String notifyUrl;

    private String securityPolicy;

    private String createTime;

    private String updateTime;

    private String channelCover;

    private String thumbnail;
    /**
     * Defaults to false, and both constructors set it to false again first, so only setHost or a
     * non-zero parceled byte makes it true.
     */
    private boolean isHost = false;
    private String roomId;

    /**
     * Set only through setRealtimeInfo and left out of the parcel layout.
     */
    private RealtimeInfo realtimeInfo;

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getChannelCover() {
        return channelCover;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public RealtimeInfo getRealtimeInfo() {
        return realtimeInfo;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getUid() {
        return uid;
    }

    public void setChannelCover(String channelCover) {
        this.channelCover = channelCover;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHost(boolean host) {
        isHost = host;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public void setPullUrl(String pullUrl) {
        this.pullUrl = pullUrl;
    }

    public String getPullUrl() {
        return pullUrl;
    }

    public void setRealtimeInfo(RealtimeInfo realtimeInfo) {
        this.realtimeInfo = realtimeInfo;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSecurityPolicy(String securityPolicy) {
        this.securityPolicy = securityPolicy;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Returns 0 because none of the written fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Layout is thirteen strings from channelId to thumbnail, one byte for isHost, then roomId.
     * Changing this order without the same change in Channel(Parcel) shifts later fields; for
     * example, swapping the uid and name writes makes the name arrive in uid.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channelId);
        dest.writeString(uid);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(status);
        dest.writeString(pushUrl);
        dest.writeString(pullUrl);
        dest.writeString(notifyUrl);
        dest.writeString(securityPolicy);
        dest.writeString(createTime);
        dest.writeString(updateTime);
        dest.writeString(channelCover);
        dest.writeString(thumbnail);
        // The flag travels as a byte, 1 for true and 0 for false; the reader treats any non-zero
        // byte as true.
        dest.writeByte((byte) (isHost ? 1 : 0));
        dest.writeString(roomId);
    }

    public Channel() {
        isHost = false;
    }

    /**
     * The framework looks this field up by name to rebuild Channels from a Parcel; newArray gives
     * an array of nulls of the requested size.
     */
    public static final Creator<Channel> CREATOR = new Creator<Channel>() {
        public Channel createFromParcel(Parcel source) {
            return new Channel(source);
        }

        public Channel[] newArray(int size) {
            return new Channel[size];
        }
    };

    /**
     * Reads mirror writeToParcel one for one; roomId comes after the isHost byte, so it must stay
     * last on both sides.
     */
    public Channel(Parcel source) {
        isHost = false;
        this.channelId = source.readString();
        this.uid = source.readString();
        this.name = source.readString();
        this.description = source.readString();
        this.status = source.readString();
        this.pushUrl = source.readString();
        this.pullUrl = source.readString();
        this.notifyUrl = source.readString();
        this.securityPolicy = source.readString();
        this.createTime = source.readString();
        this.updateTime = source.readString();
        this.channelCover = source.readString();
        this.thumbnail = source.readString();
        this.isHost = source.readByte() != 0;
        this.roomId = source.readString();
    }

    /**
     * Prints every parceled field but leaves out realtimeInfo.
     */
    @Override
    public String toString() {
        return "Channel{" +
                "channelId='" + channelId + '\'' +
                ", uid='" + uid + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", status='" + status + '\'' +
                ", pushUrl='" + pushUrl + '\'' +
                ", pullUrl='" + pullUrl + '\'' +
                ", notifyUrl='" + notifyUrl + '\'' +
                ", securityPolicy='" + securityPolicy + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", channelCover='" + channelCover + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                ", isHost=" + isHost +
                "', roomId=" + roomId +
                '}';
    }

    /**
     * Plain holder for live counters; it is not Parcelable, and apart from setters only the client
     * count has a getter.
     */
    public static class RealtimeInfo {
        /**
         * Boxed Long, so it can stay null when no update time is set, alongside a string form in
         * updateTimeStr.
         */
        private Long updateTime;

        private String updateTimeStr;

        private int clients;

        private int maxClients;

        private int playCounts;

        public int getClients() {
            return clients;
        }

        public void setClients(int clients) {
            this.clients = clients;
        }

        public void setMaxClients(int maxClients) {
            this.maxClients = maxClients;
        }

        public void setPlayCounts(int playCounts) {
            this.playCounts = playCounts;
        }

        public void setUpdateTime(Long updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpdateTimeStr(String updateTimeStr) {
            this.updateTimeStr = updateTimeStr;
        }
    }
}
