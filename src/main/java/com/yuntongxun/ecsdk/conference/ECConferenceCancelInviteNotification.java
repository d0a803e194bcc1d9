/*
 * Notification of a conference: cancel invite.
 */
package com.yuntongxun.ecsdk.conference;

import com.yuntongxun.ecsdk.ECConferenceMemberInfo;
import java.util.List;

public class ECConferenceCancelInviteNotification extends ECConferenceNotification {

    private List<ECConferenceMemberInfo> answerMembers;
    public String sendTime;

    public List<ECConferenceMemberInfo> getAnswerMembers() {
        return answerMembers;
    }

    public void setAnswerMembers(List<ECConferenceMemberInfo> answerMembers) {
        this.answerMembers = answerMembers;
    }
}
