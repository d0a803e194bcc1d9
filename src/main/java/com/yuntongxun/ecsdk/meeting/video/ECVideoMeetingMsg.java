/*
 * Base of the messages of a video meeting.
 */
package com.yuntongxun.ecsdk.meeting.video;

import com.yuntongxun.ecsdk.meeting.ECMeetingMsg;

public class ECVideoMeetingMsg extends com.yuntongxun.ecsdk.meeting.ECMeetingMsg {

    private String dataState;
    private String dataSource;
    private boolean isMobile;

    /** The member's data (whiteboard / document) sharing state, as the engine writes it. */
    public String getDataState() {
        return dataState;
    }

    public void setDataState(String dataState) {
        this.dataState = dataState;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    /** Whether the member the message names joined by phone (a number) rather than an account. */
    public boolean isMobile() {
        return isMobile;
    }

    public void setIsMobile(boolean isMobile) {
        this.isMobile = isMobile;
    }
}
