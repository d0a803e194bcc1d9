/*
 * Summary of an ended live session: comment count, duration, start and end times as strings, and
 * pv and uv counts. Values are read-only through final getters and are filled from outside this
 * class.
 */
package com.yuntongxun.plugin.live2.core.model;

import java.io.Serializable;

public class LiveFinishResult implements Serializable{

    private int comment;
    private int duration;
    private String endTime;
    private int pv;
    private String startTime;
    private int uv;

    public final int getComment() {
        return this.comment;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final String getEndTime() {
        return this.endTime;
    }

    public final int getPv() {
        return this.pv;
    }

    public final String getStartTime() {
        return this.startTime;
    }

    public final int getUv() {
        return this.uv;
    }

}
