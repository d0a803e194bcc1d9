/*
 * Pairs a room record with a chosen start and end time string, all set once through the
 * constructor and read back through getters; no setter changes them afterwards.
 */
package com.yuntongxun.plugin.conference.bean;

import java.io.Serializable;

public class ConfRoomCustomTime implements Serializable{
    private ConfRoomsBean confRoomsBean;
    private String vStartTime;
    private String vEndTime;

    public ConfRoomCustomTime(ConfRoomsBean confRoomsBean, String vStartTime, String vEndTime) {
        this.confRoomsBean = confRoomsBean;
        this.vStartTime = vStartTime;
        this.vEndTime = vEndTime;
    }

    public final ConfRoomsBean getConfRoomsBean() {
        return confRoomsBean;
    }

    public final String getVEndTime() {
        return vEndTime;
    }

    public final String getVStartTime() {
        return vStartTime;
    }
}
