/*
 * Holds one bookable room as it appears in a room list: location, limits, flags and the bookings
 * that occupy it. Most getters return the raw string, but name, floor and base device turn null or
 * empty into "", so callers can show them without a null check. markVideoConference is the only
 * method that changes a field.
 */
package com.yuntongxun.plugin.conference.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class ConfRoomsBean implements Serializable{
    private String confRoomId;
    private String confRoomName;
    private String confRoomType;
    private String city;
    private String building;
    private String floor;
    private String maxMember;
    private String maxDuration;
    private String idleDuration;
    private String sendInvitation;
    private String remark;
    private String createTime;
    private String updateTime;
    private String enable;
    private String bookId;
    private String publicType;
    private String multiTerminal;
    private String allowCallOut;
    private String joinState;
    private String memberId;
    private String baseDevice;
    private String idType;
    private List<OccupiesBean> occupies;
    private List<?> deviceList;

    public final String getBaseDevice() {
        // TextUtils.isEmpty treats null and "" alike, so both come back as "".
        if(TextUtils.isEmpty(this.baseDevice)) return "";
        return this.baseDevice;
    }
    public final String getBuilding() {
        return this.building;
    }
    public final String getCity() {
        return this.city;
    }
    public final String getConfRoomId() {
        return this.confRoomId;
    }
    public final String getConfRoomName() {
        if(TextUtils.isEmpty(this.confRoomName)) return "";
        return this.confRoomName;
    }
    public final String getCreateTime() {
        return this.createTime;
    }
    public final String getEnable() {
        return this.enable;
    }
    public final String getFloor() {
        if(TextUtils.isEmpty(this.floor)) return "";
        return this.floor;
    }
    public final String getMaxMember() {
        return this.maxMember;
    }
    /**
     * Returns the list itself, which is null when no bookings were set.
     */
    public final List<OccupiesBean> getOccupies() {
        return this.occupies;
    }
    public final void markVideoConference() {
        // Overwrites any existing type with the fixed video-conference label; no other field
        // changes.
        confRoomType = "视频会议";
    }
}
