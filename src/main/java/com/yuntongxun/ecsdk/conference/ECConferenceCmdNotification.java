/*
 * Notification of a conference: cmd.
 */
package com.yuntongxun.ecsdk.conference;

import com.yuntongxun.ecsdk.ECAccountInfo;

public class ECConferenceCmdNotification extends ECConferenceNotification {
    /** The engine's code of what the notification reports. */
    public int action;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }


    private String cmdData;
    private ECAccountInfo sender;

    public String getCmdData() {
        return cmdData;
    }

    public void setCmdData(String cmdData) {
        this.cmdData = cmdData;
    }

    public void setSender(ECAccountInfo sender) {
        this.sender = sender;
    }
}
