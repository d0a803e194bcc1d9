/*
 * Group notice: join group.
 */
package com.yuntongxun.ecsdk.im.group;

public class ECJoinGroupMsg extends ECGroupNoticeMessage {

    public ECJoinGroupMsg() {
        super(OperationType.JOIN);
    }
}
