/*
 * Group notice: dismiss group.
 */
package com.yuntongxun.ecsdk.im.group;

public class ECDismissGroupMsg extends ECGroupNoticeMessage {

    public ECDismissGroupMsg() {
        super(OperationType.DISMISS);
    }
}
