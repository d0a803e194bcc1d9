/*
 * Notification of a conference: member info.
 */
package com.yuntongxun.ecsdk.conference;

import com.yuntongxun.ecsdk.ECConferenceMemberInfo;
import java.util.List;

public class ECConferenceMemberInfoNotification extends ECConferenceNotification {
    /** What was done to the members' media. */
    public com.yuntongxun.ecsdk.ECConferenceEnums.ECControlMediaAction action;

    public com.yuntongxun.ecsdk.ECConferenceEnums.ECControlMediaAction getAction() {
        return action;
    }

    public void setAction(com.yuntongxun.ecsdk.ECConferenceEnums.ECControlMediaAction action) {
        this.action = action;
    }


    private List<ECConferenceMemberInfo> members;

    public List<ECConferenceMemberInfo> getMembers() {
        return members;
    }

    public void setMembers(List<ECConferenceMemberInfo> members) {
        this.members = members;
    }
}
