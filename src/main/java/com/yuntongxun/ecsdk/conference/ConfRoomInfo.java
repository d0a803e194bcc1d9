/*
 * A conference room that a notification names.
 */
package com.yuntongxun.ecsdk.conference;

public class ConfRoomInfo implements java.io.Serializable {

    private String vStartTime;
    private String vEndTime;

    public String getvStartTime() {
        return vStartTime;
    }

    public void setvStartTime(String vStartTime) {
        this.vStartTime = vStartTime;
    }

    public String getvEndTime() {
        return vEndTime;
    }

    public void setvEndTime(String vEndTime) {
        this.vEndTime = vEndTime;
    }

    private String confRoomName;
    private String city;
    private String building;
    private String floor;
    private String bookId;
    private String confRoomId;

    public String getConfRoomName() {
        return confRoomName;
    }

    public String getCity() {
        return city;
    }

    public String getBuilding() {
        return building;
    }

    public String getFloor() {
        return floor;
    }

    public String getBookId() {
        return bookId;
    }

    public String getConfRoomId() {
        return confRoomId;
    }
}
