/*
 * Notification of a conference: join.
 */
package com.yuntongxun.ecsdk.conference;

import com.yuntongxun.ecsdk.ECAccountInfo;
import com.yuntongxun.ecsdk.ECConferenceMemberInfo;
import java.util.List;

public class ECConferenceJoinNotification extends ECConferenceNotification {

    private List<ECConferenceMemberInfo> membersList;
    public String appData;
    private ECAccountInfo inviter;

    public List<ECConferenceMemberInfo> getMembersList() {
        return membersList;
    }

    public void setMembersList(List<ECConferenceMemberInfo> membersList) {
        this.membersList = membersList;
    }

    public void setInviter(ECAccountInfo inviter) {
        this.inviter = inviter;
    }
}
