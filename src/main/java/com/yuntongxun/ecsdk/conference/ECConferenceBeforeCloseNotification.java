/*
 * Notification of a conference: before close.
 */
package com.yuntongxun.ecsdk.conference;

public class ECConferenceBeforeCloseNotification extends ECConferenceNotification {

    private String confName;
    public String sendTime;
    private String startTime;
    private String nextEndTime;
    private int reserveEnable;
    private int duration;
    private int remindBeforeEnd;
    private int state;

    public void setConfName(String confName) {
        this.confName = confName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setNextEndTime(String nextEndTime) {
        this.nextEndTime = nextEndTime;
    }

    public void setReserveEnable(int reserveEnable) {
        this.reserveEnable = reserveEnable;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setRemindBeforeEnd(int remindBeforeEnd) {
        this.remindBeforeEnd = remindBeforeEnd;
    }

    public void setState(int state) {
        this.state = state;
    }
}
