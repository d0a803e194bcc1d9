/*
 * Base of the messages of an inter-phone meeting.
 */
package com.yuntongxun.ecsdk.meeting.intercom;

import com.yuntongxun.ecsdk.meeting.ECMeetingMsg;

public class ECInterPhoneMeetingMsg extends com.yuntongxun.ecsdk.meeting.ECMeetingMsg {
}
