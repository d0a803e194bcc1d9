/*
 * Notification of a conference: create.
 */
package com.yuntongxun.ecsdk.conference;

import java.util.List;

public class ECConferenceCreateNotification extends ECConferenceNotification {
    /** The engine's code of what the notification reports. */
    public int action;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }


    private String confName;
    private String creatorName;
    public String sendTime;
    private String confRoomInfoList;
    private String startTime;
    private String endTime;
    private String comment;
    private String userPhone;
    private String confId;

    public String getConfName() {
        return confName;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public String getConfRoomInfoList() {
        return confRoomInfoList;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getComment() {
        return comment;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getConfId() {
        return confId;
    }
}
