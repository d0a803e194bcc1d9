/*
 * Notification of a conference: speaking members.
 */
package com.yuntongxun.ecsdk.conference;

import com.yuntongxun.ecsdk.ECAccountInfo;
import java.util.List;

public class ECConferenceSpeakingMembersNotification extends ECConferenceNotification {

    private List<ECAccountInfo> speakMembers;
    private String confId;
    private String superConferenceId;
    private List<String> members;

    public List<ECAccountInfo> getSpeakMembers() {
        return speakMembers;
    }

    public void setSpeakMembers(List<ECAccountInfo> speakMembers) {
        this.speakMembers = speakMembers;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }

    public void setSuperConferenceId(String superConferenceId) {
        this.superConferenceId = superConferenceId;
    }

    public void setMembers(List<String> members) {
        this.members = members;
    }
}
