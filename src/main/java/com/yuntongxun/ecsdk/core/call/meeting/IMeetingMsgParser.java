/*
 * Parser of one meeting kind's push messages (voice, video, inter-phone): parseMeetingMsg turns a
 * push body of the given push type into the kind's message object, or null.
 */
package com.yuntongxun.ecsdk.core.call.meeting;

import com.yuntongxun.ecsdk.meeting.ECMeetingMsg;

public interface IMeetingMsgParser<T extends ECMeetingMsg> {

    T parseMeetingMsg(int type, String pushMsg);

    void release();
}
