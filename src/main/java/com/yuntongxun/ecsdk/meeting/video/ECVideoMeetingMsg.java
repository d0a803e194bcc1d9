/*
 * Base of the messages of a video meeting.
 */
package com.yuntongxun.ecsdk.meeting.video;

import com.yuntongxun.ecsdk.meeting.ECMeetingMsg;

public class ECVideoMeetingMsg extends com.yuntongxun.ecsdk.meeting.ECMeetingMsg {
}
