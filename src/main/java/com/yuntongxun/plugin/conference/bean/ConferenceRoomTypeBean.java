/*
 * Holds a status code and a list of room type labels; getConfRoomTypes returns that list as
 * stored, possibly null.
 */
package com.yuntongxun.plugin.conference.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 会议室标签类
 */
public class ConferenceRoomTypeBean implements Serializable{
    private String statusCode;

    public final List<String> getConfRoomTypes() {
        return confRoomTypes;
    }

    private List<String> confRoomTypes;
}
