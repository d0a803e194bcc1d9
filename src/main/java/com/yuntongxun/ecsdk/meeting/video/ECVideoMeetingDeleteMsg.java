/*
 * Message of a video meeting: the meeting was dismissed.
 */
package com.yuntongxun.ecsdk.meeting.video;

public class ECVideoMeetingDeleteMsg extends ECVideoMeetingMsg {
}
