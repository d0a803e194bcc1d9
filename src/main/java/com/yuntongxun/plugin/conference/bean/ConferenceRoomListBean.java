/*
 * Wraps a status code and a list of rooms; getConfRooms hands back that list itself, which may be
 * null.
 */
package com.yuntongxun.plugin.conference.bean;

import java.io.Serializable;
import java.util.List;

public class ConferenceRoomListBean implements Serializable{
    private String statusCode;
    private List<ConfRoomsBean> confRooms;

    public final List<ConfRoomsBean> getConfRooms() {
        return confRooms;
    }
}
