/*
 * Receives the messages of voice, video and inter-phone meetings, changes of a member's video
 * size and the permission codes of the meeting.
 */
package com.yuntongxun.ecsdk;

import com.yuntongxun.ecsdk.meeting.intercom.ECInterPhoneMeetingMsg;
import com.yuntongxun.ecsdk.meeting.video.ECVideoMeetingMsg;
import com.yuntongxun.ecsdk.meeting.voice.ECVoiceMeetingMsg;

public interface OnMeetingListener {

    void onReceiveVoiceMeetingMsg(ECVoiceMeetingMsg msg);

    void onReceiveVideoMeetingMsg(ECVideoMeetingMsg msg);

    void onReceiveInterPhoneMeetingMsg(ECInterPhoneMeetingMsg msg);

    void onVideoRatioChanged(VideoRatio videoRatio);

    void onMeetingPermission(String codes);
}
