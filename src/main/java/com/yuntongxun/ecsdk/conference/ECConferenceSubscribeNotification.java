/*
 * Notification of a conference: subscribe.
 */
package com.yuntongxun.ecsdk.conference;

import com.yuntongxun.ecsdk.ECAccountInfo;

public class ECConferenceSubscribeNotification extends ECConferenceNotification {

    public String confName;
    public String password;
    public String appData;
    public String startTime;
    public String duration;
    public String sendTime;
    public ECAccountInfo inviter;
}
