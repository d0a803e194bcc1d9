/*
 * A member of a meeting.
 */
package com.yuntongxun.ecsdk.meeting;

public class ECMeetingMember implements java.io.Serializable {

    private String number;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
