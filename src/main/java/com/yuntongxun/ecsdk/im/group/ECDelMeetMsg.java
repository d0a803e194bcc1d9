/*
 * Group notice: del meet.
 */
package com.yuntongxun.ecsdk.im.group;

public class ECDelMeetMsg extends ECGroupNoticeMessage {

    public ECDelMeetMsg() {
        super(OperationType.DEL_MEET);
    }
}
