/*
 * Notification of a conference: media control.
 */
package com.yuntongxun.ecsdk.conference;

import com.yuntongxun.ecsdk.ECAccountInfo;

public class ECConferenceMediaControlNotification extends ECConferenceNotification {
    /** What was done to the members' media. */
    public com.yuntongxun.ecsdk.ECConferenceEnums.ECControlMediaAction action;

    public com.yuntongxun.ecsdk.ECConferenceEnums.ECControlMediaAction getAction() {
        return action;
    }

    public void setAction(com.yuntongxun.ecsdk.ECConferenceEnums.ECControlMediaAction action) {
        this.action = action;
    }


    private int allMember;
    /** Account id of the member who controlled the media. */
    public String operator;
    private ECAccountInfo operatorInfo;
    public int operatorIdType;
    public String sendTime;

    public int getAllMember() {
        return allMember;
    }

    public void setAllMember(int allMember) {
        this.allMember = allMember;
    }

    public ECAccountInfo getOperator() {
        return operatorInfo;
    }

    public void setOperator(ECAccountInfo operator) {
        this.operatorInfo = operator;
    }
}
