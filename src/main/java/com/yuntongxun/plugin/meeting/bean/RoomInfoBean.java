/*
 * Serializable holder for one conference room's location parts, filled by JSON deserialization of
 * a notification's room list and read through its final getters.
 */
package com.yuntongxun.plugin.meeting.bean;

import java.io.Serializable;

public class RoomInfoBean implements Serializable {
    private String baseDevice;
    private String buildingName;
    private String cityName;
    private String confRoomName;
    private String floor;
    private String maxMember;

    /**
     * The getters are final, so a subclass cannot change what the room-address text is built from.
     */
    public final String getBuildingName() {
        return this.buildingName;
    }

    public final String getCityName() {
        return this.cityName;
    }

    public final String getConfRoomName() {
        return this.confRoomName;
    }

    public final String getFloor() {
        return this.floor;
    }
}
