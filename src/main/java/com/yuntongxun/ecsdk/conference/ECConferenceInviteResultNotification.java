/*
 * Notification of a conference: invite result.
 */
package com.yuntongxun.ecsdk.conference;

import com.yuntongxun.ecsdk.ECAccountInfo;
import com.yuntongxun.ecsdk.ECConferenceMemberInfo;
import java.util.List;

public class ECConferenceInviteResultNotification extends ECConferenceNotification {

    private List<ECConferenceMemberInfo> members;
    private String result;
    private ECAccountInfo inviter;
    public String invitee;
    public int inviteeIdType;

    public List<ECConferenceMemberInfo> getMembers() {
        return members;
    }

    public void setMembers(List<ECConferenceMemberInfo> members) {
        this.members = members;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public ECAccountInfo getInviter() {
        return inviter;
    }

    public void setInviter(ECAccountInfo inviter) {
        this.inviter = inviter;
    }
}
