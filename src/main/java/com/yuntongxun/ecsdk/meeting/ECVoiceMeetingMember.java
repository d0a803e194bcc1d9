/*
 * A member of a voice meeting.
 */
package com.yuntongxun.ecsdk.meeting;

public class ECVoiceMeetingMember extends ECMeetingMember {
}
