/*
 * Group notice: join meet.
 */
package com.yuntongxun.ecsdk.im.group;

public class ECJoinMeetMsg extends ECGroupNoticeMessage {

    public ECJoinMeetMsg() {
        super(OperationType.JOIN_MEET);
    }
}
