/*
 * Notification of a conference: remind before.
 */
package com.yuntongxun.ecsdk.conference;

import com.yuntongxun.ecsdk.ECAccountInfo;
import com.yuntongxun.ecsdk.ECConfRoomInfo;
import com.yuntongxun.ecsdk.ECConferenceEnums.ECConferenceContentType;

public class ECConferenceRemindBeforeNotification extends ECConferenceNotification {

    /** Account id of the conference's creator. */
    public String creator;
    private ECAccountInfo creatorInfo;
    private String confName;
    private ECConferenceContentType contentType;
    private int remineBeforeStart;
    public String sendTime;
    private String duration;
    private String startTime;
    private ECConfRoomInfo info;
    public int creatorIdType;
    public String creatorName;

    public ECAccountInfo getCreator() {
        return creatorInfo;
    }

    public void setCreator(ECAccountInfo creator) {
        this.creatorInfo = creator;
    }

    public String getConfName() {
        return confName;
    }

    public void setConfName(String confName) {
        this.confName = confName;
    }

    public void setContentType(ECConferenceContentType contentType) {
        this.contentType = contentType;
    }

    public void setRemineBeforeStart(int remineBeforeStart) {
        this.remineBeforeStart = remineBeforeStart;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setInfo(ECConfRoomInfo info) {
        this.info = info;
    }
}
