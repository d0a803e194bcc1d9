/*
 * Base of the notifications of a conference that reach OnConferenceListener: which conference,
 * which kind of notification, the account it concerns and when it was sent.
 */
package com.yuntongxun.ecsdk.conference;

import com.yuntongxun.ecsdk.ECConferenceEnums.ECConferenceNotificationType;

import com.yuntongxun.ecsdk.ECAccountInfo;
import com.yuntongxun.ecsdk.ECConferenceEnums;

public class ECConferenceNotification implements java.io.Serializable {

    public String conferenceId;
    public ECConferenceEnums.ECConferenceNotificationType type;
    public ECAccountInfo member;
    public String sendTime;

    public String getConferenceId() {
        return conferenceId;
    }

    public void setConferenceId(String conferenceId) {
        this.conferenceId = conferenceId;
    }

    public ECConferenceEnums.ECConferenceNotificationType getType() {
        return type;
    }

    public void setType(ECConferenceEnums.ECConferenceNotificationType type) {
        this.type = type;
    }

    public ECAccountInfo getMember() {
        return member;
    }

    public void setMember(ECAccountInfo member) {
        this.member = member;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

}
