/*
 * A meeting number split the way the meeting engine writes it: the full number, the number
 * without its trailing listen code (first 30 characters of longer ids), and the listen code
 * (11 when absent).
 */
package com.yuntongxun.ecsdk.core.storgemeeting;

public class MeetingInner {

    public String meetingNo;
    public String meetingNoUnListen;
    public int listen = 11;
}
