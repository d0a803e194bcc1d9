/*
 * Group notice: create meet.
 */
package com.yuntongxun.ecsdk.im.group;

public class ECCreateMeetMsg extends ECGroupNoticeMessage {

    public ECCreateMeetMsg() {
        super(OperationType.CREATE_MEET);
    }
}
