/*
 * Holds the reply to creating a shared location room: status code and message, the room number,
 * and a list of DataBean entries with group, room and user names. Both classes render their fields
 * through toString, and the outer one prints data through List.toString, which calls each
 * DataBean's toString.
 */
package com.yuntongxun.plugin.im.net.model;

import java.io.Serializable;
import java.util.List;

import app.core.AlternateName;
import app.core.LogUtil;

public class LocSCreateShareLocationRoomResponse implements Serializable {

    public String locationRoomNo;
    public String statusCode;
    public String statusMsg;
    @AlternateName(value = "data")
    public List<DataBean> data;


    public static class DataBean implements Serializable {

        @AlternateName(value = "groupId")
        public String groupId;
        /**
         * Its AlternateName value is "locationRoomNo", matching the outer field's name, while the
         * Java field is locationRoomNoX.
         */
        @AlternateName(value = "locationRoomNo")
        public String locationRoomNoX;
        @AlternateName(value = "userName")
        public String userName;

        @Override
        public final String toString() {
            return LogUtil.appendTwoStrings(new StringBuilder("DataBean{userName='").append(userName).append("', groupId='").append(groupId)
                    .append("', locationRoomNoX='"), locationRoomNoX, "'}");
        }
    }

    @Override
    public final String toString() {
        // The printed label drops the LocS prefix of the class name.
        return "CreateShareLocationRoomResponse{statusCode='" + statusCode + "', locationRoomNo='" + locationRoomNo
                + "', statusMsg='" + statusMsg + "', data=" + data + "}";
    }
}
