/*
 * Base of the messages of a meeting: the meeting number and the message type.
 */
package com.yuntongxun.ecsdk.meeting;

public class ECMeetingMsg implements java.io.Serializable {
}
