/*
 * Notification of a conference: member info.
 */
package com.yuntongxun.ecsdk.conference;

import com.yuntongxun.ecsdk.ECConferenceMemberInfo;
import java.util.List;

public class ECConferenceMemberInfoNotification extends ECConferenceNotification {

    private List<ECConferenceMemberInfo> members;

    public List<ECConferenceMemberInfo> getMembers() {
        return members;
    }

    public void setMembers(List<ECConferenceMemberInfo> members) {
        this.members = members;
    }
}
