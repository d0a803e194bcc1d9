/*
 * Notification of a conference: invite.
 */
package com.yuntongxun.ecsdk.conference;

import com.yuntongxun.ecsdk.ECAccountInfo;
import com.yuntongxun.ecsdk.ECConfRoomInfo;
import com.yuntongxun.ecsdk.ECConferenceEnums.ECConferenceContentType;

public class ECConferenceInviteNotification extends ECConferenceNotification {

    private ECAccountInfo creator;
    public String confName;
    private long inviteTime;
    private ECConfRoomInfo info;
    public int callImmediately;
    public int reserveEnable;
    private ECAccountInfo inviter;
    public long mediaType;
    public String sendTime;
    public String creatorName;
    private ECConferenceContentType contentType;
    public String creatorId;
    public int state;
    private String superConferenceId;
    public String password;
    public String appData;
    public String startTime;
    private String moderator;
    private int memberCount;
    public int creatorIdType;
    public String inviterName;

    public ECAccountInfo getCreator() {
        return creator;
    }

    public void setCreator(ECAccountInfo creator) {
        this.creator = creator;
    }

    public String getConfName() {
        return confName;
    }

    public long getInviteTime() {
        return inviteTime;
    }

    public void setInviteTime(long inviteTime) {
        this.inviteTime = inviteTime;
    }

    public ECConfRoomInfo getInfo() {
        return info;
    }

    public void setInfo(ECConfRoomInfo info) {
        this.info = info;
    }

    public ECAccountInfo getInviter() {
        return inviter;
    }

    public void setInviter(ECAccountInfo inviter) {
        this.inviter = inviter;
    }

    public ECConferenceContentType getContentType() {
        return contentType;
    }

    public void setContentType(ECConferenceContentType contentType) {
        this.contentType = contentType;
    }

    public int getState() {
        return state;
    }

    public void setSuperConferenceId(String superConferenceId) {
        this.superConferenceId = superConferenceId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getModerator() {
        return moderator;
    }

    public void setModerator(String moderator) {
        this.moderator = moderator;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }
}
