/*
 * Message of an inter-phone meeting: the meeting is over.
 */
package com.yuntongxun.ecsdk.meeting.intercom;

public class ECInterPhoneOverMsg extends ECInterPhoneMeetingMsg {
}
