/*
 * Records one booking of a room: the conference, topic, type, booker details and the start and end
 * time strings. Getters for topic, booker name and phone turn null or empty into "", while the
 * others return the stored value, which can be null.
 */
package com.yuntongxun.plugin.conference.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class OccupiesBean implements Serializable{
    private String confId;
    private String bookTopic;
    private String bookType;
    private String disable;
    private String userId;
    private String bookUserId;
    private String bookUserName;
    private String bookUserPhone;
    private String vStartTime;
    private String vEndTime;

    public final String getBookTopic() {
        // TextUtils.isEmpty covers both null and "", so a booking with no topic shows as "".
        if(TextUtils.isEmpty(this.bookTopic)) return "";
        return this.bookTopic;
    }
    public final String getBookType() {
        return this.bookType;
    }
    public final String getBookUserId() {
        return this.bookUserId;
    }
    public final String getBookUserName() {
        if(TextUtils.isEmpty(this.bookUserName)) return "";
            return this.bookUserName;
    }
    public final String getBookUserPhone() {
        if(TextUtils.isEmpty(this.bookUserPhone)) return "";
        return this.bookUserPhone;
    }
    public final String getVEndTime() {
        return this.vEndTime;
    }
    public final String getVStartTime() {
        return this.vStartTime;
    }
}
