/*
 * Base of the messages of a meeting (voice, video, inter-phone): the meeting number, who sent it
 * and to whom. ForbidOptions carries the listening and speaking rights a message sets.
 */
package com.yuntongxun.ecsdk.meeting;

public class ECMeetingMsg implements java.io.Serializable {

    /** Listening and speaking rights of a member: 1 allowed, 2 forbidden. */
    public static class ForbidOptions implements java.io.Serializable {
        public int inListen = 1;
        public int inSpeak = 1;

        public int getInListen() {
            return inListen;
        }

        public int getInSpeak() {
            return inSpeak;
        }

        public boolean canListen() {
            return inListen == 1;
        }

        public boolean canSpeak() {
            return inSpeak == 1;
        }
    }

    private String meetingNo;
    private String sender;
    private String receiver;

    public String getMeetingNo() {
        return meetingNo;
    }

    public void setMeetingNo(String meetingNo) {
        this.meetingNo = meetingNo;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }
}
