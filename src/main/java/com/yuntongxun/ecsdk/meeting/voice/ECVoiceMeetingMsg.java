/*
 * Base of the messages of a voice meeting.
 */
package com.yuntongxun.ecsdk.meeting.voice;

import com.yuntongxun.ecsdk.meeting.ECMeetingMsg;

public class ECVoiceMeetingMsg extends com.yuntongxun.ecsdk.meeting.ECMeetingMsg {
}
