/*
 * Group notice: forbid change.
 */
package com.yuntongxun.ecsdk.im.group;

public class ECForbidChangeMsg extends ECGroupNoticeMessage {

    /** Speaking in the whole group was forbidden (true) or allowed again. */
    public ECForbidChangeMsg(boolean allForbid) {
        super(allForbid ? OperationType.ALL_FORBID : OperationType.NOT_ALL_FORBID);
    }
}
