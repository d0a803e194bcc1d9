/*
 * Group notice: anonymity.
 */
package com.yuntongxun.ecsdk.im.group;

public class ECAnonymityMsg extends ECGroupNoticeMessage {

    public ECAnonymityMsg() {
        super(OperationType.ANONYMITY);
    }
}
