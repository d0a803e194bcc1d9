/*
 * A voice, video or inter-phone meeting.
 */
package com.yuntongxun.ecsdk.meeting;

public class ECMeeting implements java.io.Serializable {
}
