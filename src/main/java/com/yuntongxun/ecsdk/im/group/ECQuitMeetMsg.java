/*
 * Group notice: quit meet.
 */
package com.yuntongxun.ecsdk.im.group;

public class ECQuitMeetMsg extends ECGroupNoticeMessage {

    public ECQuitMeetMsg() {
        super(OperationType.QUIT_MEET);
    }
}
