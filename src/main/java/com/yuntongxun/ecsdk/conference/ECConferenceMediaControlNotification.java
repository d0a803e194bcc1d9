/*
 * Notification of a conference: media control.
 */
package com.yuntongxun.ecsdk.conference;

import com.yuntongxun.ecsdk.ECAccountInfo;

public class ECConferenceMediaControlNotification extends ECConferenceNotification {

    private int allMember;
    public ECAccountInfo operator;
    public int operatorIdType;
    public String sendTime;

    public int getAllMember() {
        return allMember;
    }

    public void setAllMember(int allMember) {
        this.allMember = allMember;
    }

    public ECAccountInfo getOperator() {
        return operator;
    }

    public void setOperator(ECAccountInfo operator) {
        this.operator = operator;
    }
}
