/*
 * Notification of a conference: kick out.
 */
package com.yuntongxun.ecsdk.conference;

import com.yuntongxun.ecsdk.ECAccountInfo;
import java.util.List;

public class ECConferenceKickOutNotification extends ECConferenceNotification {

    public java.util.List<com.yuntongxun.ecsdk.ECConferenceMemberInfo> kickedMembers;
    public String confName;
    public String startTime;
    public int state;
    public String sendTime;
}
