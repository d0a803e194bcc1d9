/*
 * Carries room-time settings as strings; only showDays has a getter, which returns the stored
 * value unchanged.
 */
package com.yuntongxun.plugin.conference.bean;

import java.io.Serializable;

/**
 * 会议室可用时间设置类
 */
public class ConfRoomTimeSetBean implements Serializable {
    private String statusCode;
    private String nowTime;

    public final String getShowDays() {
        return showDays;
    }

    private String showDays;
    private String roleId;
}
